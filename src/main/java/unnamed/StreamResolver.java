package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Opens a document for reading within a RequestState (tag 0). The descriptor is kept in ref so
 * that the request's clean-up (ReleaseAction) closes it; the result is a ByteArrayHolder of the
 * FileInputStream and its ParcelFileDescriptor.
 */
public final class StreamResolver implements Task {
    public final ContentResolver resolver;
    public final Uri uri;
    public final RequestState request;
    public final AtomicReference ref;
    public final byte tag;

    public StreamResolver(ContentResolver resolver, Uri uri, RequestState request, AtomicReference ref, byte tag) {
        this.resolver = resolver;
        this.uri = uri;
        this.request = request;
        this.ref = ref;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        try {
            AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r", request.cancellationSignal);
            if (descriptor == null) {
                throw new java.io.FileNotFoundException("document cannot be opened");
            }
            ref.set(descriptor);
            ParcelFileDescriptor fd = descriptor.getParcelFileDescriptor();
            return new ByteArrayHolder(new FileInputStream(fd.getFileDescriptor()), fd);
        } catch (java.io.IOException e) {
            throw RequestState.sneakyThrow(e);
        }
    }
}
