package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.FontsContract;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for androidx.core's FontProvider: asks each request's font provider (FontsContract
 * columns) for its fonts. A provider that is not installed throws NameNotFoundException; one from
 * another package than requested is a certificate mismatch.
 */
public final class FontLookup {
    public static FontFetchResult query(Context context, List requests) throws PackageManager.NameNotFoundException {
        ArrayList families = new ArrayList();
        for (Object o : requests) {
            FontQuery request = (FontQuery) o;
            ProviderInfo info = context.getPackageManager().resolveContentProvider(request.providerAuthority, 0);
            if (info == null) {
                throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
            }
            // Only the package name is compared. androidx's FontProvider throws
            // NameNotFoundException for a wrong package and reports a certificate mismatch only
            // after comparing signing certificates, which this stub never reads.
            if (!info.packageName.equals(request.providerPackage)) {
                return new FontFetchResult(true, families);
            }
            families.add(fetch(context, request.providerAuthority, request.query));
        }
        return new FontFetchResult(false, families);
    }

    static FontSpec[] fetch(Context context, String authority, String query) {
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        Uri files = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
        ArrayList fonts = new ArrayList();
        try (Cursor c = context.getContentResolver().query(base, null, "query = ?", new String[]{query}, null)) {
            while (c != null && c.moveToNext()) {
                int code = column(c, FontsContract.Columns.RESULT_CODE, 0);
                int fileId = c.getColumnIndex(FontsContract.Columns.FILE_ID);
                long id = fileId == -1 ? c.getLong(c.getColumnIndexOrThrow(FontsContract.Columns._ID)) : c.getLong(fileId);
                int weight = column(c, FontsContract.Columns.WEIGHT, 400);
                int italic = column(c, FontsContract.Columns.ITALIC, 0);
                fonts.add(new FontSpec(ContentUris.withAppendedId(fileId == -1 ? base : files, id),
                        column(c, FontsContract.Columns.TTC_INDEX, 0), weight, italic == 1, null, code));
            }
        }
        return (FontSpec[]) fonts.toArray(new FontSpec[0]);
    }

    static int column(Cursor c, String name, int fallback) {
        int i = c.getColumnIndex(name);
        return i == -1 ? fallback : c.getInt(i);
    }
}
