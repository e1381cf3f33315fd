/*
 * Writes a byte array to a document or reads it back and checks it, as one RequestState step;
 * success marks progress on the request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import kotlin.Unit;

/**
 * A step of saving bytes to a created document within a RequestState (BackgroundJob 2): tag 0
 * writes data to it (truncating), tag 1 reads it back and fails unless it holds exactly data.
 */
public final class ResolverAction implements Task {
    public final Context context;
    public final Uri uri;
    public final RequestState request;
    public final byte[] data;
    public final byte tag;

    public ResolverAction(Context context, Uri uri, RequestState request, byte[] data, byte tag) {
        this.context = context;
        this.uri = uri;
        this.request = request;
        this.data = data;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        try {
            if (tag == 0) {
                // Mode wt truncates, so a shorter save leaves no tail of earlier content; a null
                // stream is turned into an IOException.
                try (OutputStream out = context.getContentResolver().openOutputStream(uri, "wt")) {
                    if (out == null) {
                        throw new IOException("document cannot be written");
                    }
                    out.write(data);
                }
            } else {
                byte[] read;
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        throw new IOException("document cannot be read");
                    }
                    // Reading one byte more than expected catches a longer document without
                    // reading all of it: for 3 bytes of data and a 5-byte document, 4 bytes come
                    // back and the comparison fails.
                    read = in.readNBytes(data.length + 1);
                }
                boolean same = Arrays.equals(read, data);
                Arrays.fill(read, (byte) 0);
                if (!same) {
                    throw new IOException("saved document differs");
                }
            }
            request.touch();
            return Unit.INSTANCE;
        } catch (IOException e) {
            // invoke declares no checked exceptions, so the IOException is rethrown unchanged;
            // RequestState.execute then rethrows it as the step's cause.
            throw RequestState.sneakyThrow(e);
        }
    }
}
