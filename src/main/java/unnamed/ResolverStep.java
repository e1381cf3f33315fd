/*
 * Queries a document's display name, and for tag 1 also its size, as one RequestState step sharing
 * the request's cancellation signal.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;

/**
 * One provider query of a RequestState. Tag 0 reads a document's display name (String); tag 1
 * reads its display name and size (ByteArrayHolder of String and Long, size -1 when unknown).
 */
public final class ResolverStep implements Task {
    public final ContentResolver resolver;
    public final Uri uri;
    public final RequestState request;
    public final byte tag;

    public ResolverStep(ContentResolver resolver, Uri uri, RequestState request, byte tag) {
        this.resolver = resolver;
        this.uri = uri;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        String[] projection = tag == 0 ? new String[]{"_display_name"} : new String[]{"_display_name", "_size"};
        // Passing the request's cancellationSignal lets RequestState cancel the query itself when
        // it cancels the step.
        Cursor cursor = resolver.query(uri, projection, null, null, null, request.cancellationSignal);
        if (cursor == null) {
            // A null cursor is reported as FileNotFoundException, rethrown unchecked.
            throw RequestState.sneakyThrow(new FileNotFoundException("no document"));
        }
        try {
            String name = null;
            long size = -1L;
            // Only the first row is read; an empty result gives a null name and size -1, as does a
            // null size column.
            if (cursor.moveToFirst()) {
                name = cursor.isNull(0) ? null : cursor.getString(0);
                if (tag != 0 && !cursor.isNull(1)) {
                    size = cursor.getLong(1);
                }
            }
            return tag == 0 ? name : new ByteArrayHolder(name, size);
        } finally {
            // The cursor is closed even when reading a column throws.
            cursor.close();
        }
    }
}
