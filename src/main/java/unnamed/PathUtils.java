package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Uris handed in by other apps, and file names taken from them. */
public final class PathUtils {
    /** Types other apps give container files. */
    public static final Set knownTypes = Set.of("application/octet-stream", "application/x-valsara-container", "application/x-veracrypt-volume");
    /** Types a VIEW intent may carry to be taken as a container. */
    public static final Set viewableTypes = knownTypes;
    public static final Set reservedNames = Set.of(".", "..");
    public static final int MAX_URIS = 1000;

    /** A content Uri of another app's provider. */
    public static boolean isForeign(Context context, Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && uri.getAuthority() != null
                && !uri.getAuthority().startsWith(context.getPackageName() + ".");
    }

    public static boolean isReadable(Intent intent, Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && uri.getAuthority() != null;
    }

    /**
     * The distinct content Uris of a VIEW (its data) or of a SEND/SEND_MULTIPLE (EXTRA_STREAM and
     * the clip), in order, our own providers' left out. Malformed extras throw.
     */
    public static List collectUris(Context context, Intent intent, boolean fromShare) {
        LinkedHashSet uris = new LinkedHashSet();
        if (!fromShare) {
            uris.add(intent.getData());
        } else if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
            ArrayList list = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
            if (list != null) {
                uris.addAll(list);
            }
        } else {
            uris.add(intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class));
        }
        ClipData clip = fromShare ? intent.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        ArrayList result = new ArrayList();
        for (Object item : uris) {
            Uri uri = (Uri) item;
            if (isForeign(context, uri) && result.size() < MAX_URIS) {
                result.add(uri);
            }
        }
        return result;
    }

    /**
     * A file name from another app's: separators and control characters become '_' (strict also
     * replaces characters FAT refuses), at most 255 bytes of UTF-8, and never a reserved name.
     */
    public static String sanitize(String name, boolean strict, boolean caseInsensitive) {
        StringBuilder builder = new StringBuilder();
        name.trim().codePoints().forEach(cp -> {
            boolean bad = cp == '/' || cp == 0 || Character.isISOControl(cp) || strict && "\\\":*?<>|".indexOf(cp) >= 0;
            builder.appendCodePoint(bad ? '_' : cp);
        });
        String result = builder.toString();
        while (result.getBytes(StandardCharsets.UTF_8).length > 255) {
            result = result.substring(0, result.offsetByCodePoints(result.length(), -1));
        }
        String key = caseInsensitive ? result.toLowerCase(Locale.ROOT) : result;
        if (result.isEmpty() || reservedNames.contains(key)) {
            result = "_" + result;
        }
        return result;
    }
}
