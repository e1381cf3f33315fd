// Stands in for Media3's MP4 muxer track list (obfuscated name).
package unnamed;

import java.util.ArrayList;

public final class j42 {
    public final ArrayList c = new ArrayList();
}
