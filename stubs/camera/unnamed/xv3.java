// Stands in for Media3's MP4 metadata key registry (obfuscated name).
package unnamed;

import java.util.HashMap;

public final class xv3 {
    public static final HashMap a = new HashMap();
}
