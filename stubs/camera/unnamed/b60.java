// Stands in for Media3's MediaFormat-to-Format conversion (obfuscated name).
package unnamed;

import android.media.MediaFormat;

public final class b60 {
    public static j71 o(MediaFormat format) {
        return new j71(format.getString("mime"));
    }
}
