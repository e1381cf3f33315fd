// Stands in for BouncyCastle's Arrays and the Kotlin array helpers (copyInto, copyOfRange, plus,
// setOf, joinToString) that R8 outlined under one name. Argument orders are the callers'.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class ByteArrays {
    public static byte[] copyOf(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** True when a[aOff..aOff+length) equals b[bOff..bOff+length). */
    public static boolean regionEquals(byte[] a, int length, int aOff, byte[] b, int bOff) {
        if (aOff + length > a.length || bOff + length > b.length) {
            return false;
        }
        return Arrays.equals(a, aOff, aOff + length, b, bOff, bOff + length);
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static byte[] d1(byte[] a, byte[] b) {
        return concat(a, b);
    }

    /** Copies src[start..end) into dest at destOffset. */
    public static void copyInto(byte[] src, int destOffset, int start, byte[] dest, int end) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Copies src[start..end) to the start of dest (the outlined default form; mask unused). */
    public static void copyRange(byte[] src, int start, int end, byte[] dest, int mask) {
        System.arraycopy(src, start, dest, 0, end - start);
    }

    public static byte[] copyRange(byte[] src, int from, int to) {
        if (to > src.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + src.length + ").");
        }
        return Arrays.copyOfRange(src, from, to);
    }

    /** Copies src[start..end) into dest at destOffset. */
    public static void copyRange(int destOffset, int start, int end, int[] src, int[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Each byte through transform, joined with no separator. */
    public static String encode(byte[] bytes, Function1 transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((CharSequence) transform.invoke(b));
        }
        return sb.toString();
    }

    public static int hashOf(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static Set toSet(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }

    public static void wipe(byte[] data) {
        if (data != null) {
            Arrays.fill(data, (byte) 0);
        }
    }
}
