package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The root document of a picked folder as its provider reports it (MainActionTask tag 6): query
 * asks for id, name and type within a RequestState; read takes the current row; validate checks
 * the row is readable text where the provider gave any.
 */
public final class DocumentRoot {
    public static final String[] PROJECTION = {"document_id", "_display_name", "mime_type"};
    public final String documentId;
    public final String displayName;
    public final boolean isDirectory;

    public DocumentRoot(String documentId, String displayName, boolean isDirectory) {
        this.documentId = documentId;
        this.displayName = displayName;
        this.isDirectory = isDirectory;
    }

    public static Cursor query(Context context, Uri uri, RequestState request) throws Exception {
        Cursor cursor = (Cursor) request.execute(() -> context.getContentResolver().query(uri, PROJECTION, null, null, null, request.cancellationSignal));
        if (cursor == null) {
            throw new FileNotFoundException("folder unavailable");
        }
        return cursor;
    }

    public static DocumentRoot read(Cursor cursor) {
        return new DocumentRoot(cursor.getString(0), cursor.getString(1), DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2)));
    }

    public static void validate(Cursor cursor) throws IOException {
        if (!cursor.moveToFirst() || cursor.isNull(0) || cursor.getType(0) != Cursor.FIELD_TYPE_STRING) {
            throw new IOException("invalid root");
        }
    }
}
