// Stands in for Media3's Mp4Muxer (obfuscated name): metadata entries, tracks, next track id. Writes no file.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class g42 {
    public final List<h12> metadata = new ArrayList<>();
    public final j42 Z = new j42();
    public final List<fr3> I0 = new ArrayList<>();
    public int K0;

    public final void c(h12 entry) {
        metadata.add(entry);
    }
}
