// Stands in for Media3's muxer comparators (R8-merged, by tag); tag 7 orders tracks by id.
package unnamed;

import java.util.Comparator;

public final class SampleOrder implements Comparator {
    public final byte tag;

    public SampleOrder(byte tag) {
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((fr3) first).id, ((fr3) second).id);
    }
}
