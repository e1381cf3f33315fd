/*
 * Resolves a list of font requests to a Typeface and caches the result in a 16-entry LRU, keyed by
 * a string built from the requests and the weight. getFontSync checks the cache and then queries
 * the fonts. A failed or unusable query becomes a numeric result code; otherwise the Typeface is
 * built and cached only when the build returns non-null. A single-thread executor, a lock object
 * and a compat loader are also created at class load.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader2 {
    public static final android.util.LruCache fontCache;
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object fontLock;
    public static final FontCompatLoader fontCompatLoader;

    /**
     * Joins identifier-weight pairs with semicolons: identifiers "a" and "b" at weight 400 give
     * "a-400;b-400", and an empty list gives an empty string.
     */
    public static String buildFontRequestKey(int weight, List fontRequests) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (index < fontRequests.size()) {
            builder.append(((FontQuery) fontRequests.get(index)).identifier);
            builder.append("-");
            builder.append(weight);
            if (index < fontRequests.size() - 1) {
                builder.append(";");
            }
            ++index;
        }
        return builder.toString();
    }


    /**
     * Result codes are -1 when the package lookup fails, -2 on a certificate mismatch, 1 when the
     * first family is null or empty, a font's status when one is non-zero, and -3 when no Typeface
     * could be built.
     */
    public static FontResult getFontSync(String key, final Context context, List fontRequests, int size) {
        StateFlowFactory.beginSection("getFontSync");
        try {
            Typeface typeface = (Typeface) fontCache.get(key);
            if (typeface != null) {
                return new FontResult(typeface);
            }

            FontFetchResult fetchResult;
            try {
                fetchResult = FontLookup.query(context, fontRequests);
            } catch (PackageManager.NameNotFoundException unused) {
                return new FontResult(-1);
            }

            List families = (List) fetchResult.families;

            int resultCode;

            if (!fetchResult.certMismatch) {
                // Only the first family's statuses are checked, and families must hold at least
                // one entry at this point.
                FontSpec[] firstFamily = (FontSpec[]) families.get(0);
                if (firstFamily != null && firstFamily.length != 0) {
                    resultCode = 0;
                    // The first non-zero status decides; negative ones are reported as -3
                    for (FontSpec fontSpec : firstFamily) {
                        int status = fontSpec.status;
                        if (status != 0) {
                            resultCode = status < 0 ? -3 : status;
                            break;
                        }
                    }
                } else {
                    resultCode = 1;
                }
            } else {
                resultCode = -2;
            }

            if (resultCode != 0) {
                return new FontResult(resultCode);
            } else {
                // More than one family goes through the fallback builder inside its own trace
                // section, which the inner finally closes before the outer one ends the
                // getFontSync section.
                if (families.size() > 1) {
                    CaptureHelper helper = TypefaceBuilder.helper;
                    StateFlowFactory.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                    try {
                        typeface = TypefaceBuilder.helper.createTypeface(context, families, size);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    final FontSpec[] fontSpecs = (FontSpec[]) families.get(0);
                    typeface = TypefaceBuilder.create(context, fontSpecs, size);
                }
            }

            if (typeface != null) {
                fontCache.put(key, typeface);
                return new FontResult(typeface);
            }

            return new FontResult(-3);
        } finally {
            Trace.endSection();
        }
    }
    static {
        fontCache = new android.util.LruCache(16);
        FontThreadFactory fontThreadFactory=new FontThreadFactory();
        // With no core threads, a maximum of one and an unbounded queue, queued tasks run one at a
        // time, and the single thread is released after 10 seconds idle.
        fontExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), fontThreadFactory);
        fontExecutor.allowCoreThreadTimeOut(true);
        fontLock = new Object();
        fontCompatLoader = new FontCompatLoader();
    }
}
