/*
 * Maps each content uri to one file under the cache directory and answers type, query and
 * read-only opens from it, all through resolve. A uri that resolve rejects gets a null type, an
 * empty cursor, or FileNotFoundException. Insert, update and delete always throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Serves the finished encrypted copies, read-only: content://<authority>/<id>/<name> is the file
 * cacheDir/encrypted-copy/ready/<id>/<name>.
 */
public abstract class CopyProviderBase extends ContentProvider {

    /** The published file a uri names, or null. */
    public final File resolve(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // Exactly two segments, the copy's id and its name, are accepted. The context is null
        // until the provider is attached.
        if (segments.size() != 2 || getContext() == null) {
            return null;
        }
        for (String segment : segments) {
            // getPathSegments returns decoded segments, so an encoded slash shows up here.
            // Rejecting it, along with empty, "." and "..", keeps the result inside ready/<id>; a
            // segment such as ".." would otherwise climb out.
            if (segment.isEmpty() || segment.equals(".") || segment.equals("..") || segment.indexOf('/') >= 0) {
                return null;
            }
        }
        File ready = new File(new File(getContext().getCacheDir(), "encrypted-copy"), "ready");
        File file = new File(new File(ready, segments.get(0)), segments.get(1));
        // Missing paths and directories both resolve to null.
        return file.isFile() ? file : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        return resolve(uri) == null ? null : "application/octet-stream";
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = resolve(uri);
        // With no projection, the display name and size are reported.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        if (file == null) {
            return cursor;
        }
        Object[] row = new Object[columns.length];
        // Requested columns other than these two stay null in the row.
        for (int i = 0; i < columns.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(columns[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(columns[i])) {
                row[i] = Long.valueOf(file.length());
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the exact mode "r" is served; "w", "rw" or "rwt" fail before any lookup.
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("read only");
        }
        File file = resolve(uri);
        if (file == null) {
            throw new FileNotFoundException("no such copy");
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
