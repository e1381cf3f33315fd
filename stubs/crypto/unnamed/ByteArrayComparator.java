// Stands in for an unsigned lexicographic byte[] comparator (R8-merged; tag 3 is the only one used).
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {
    public final byte tag;

    public ByteArrayComparator(byte tag) {
        this.tag = tag;
    }

    @Override
    public int compare(byte[] a, byte[] b) {
        return Arrays.compareUnsigned(a, b);
    }
}
