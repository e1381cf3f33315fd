package unnamed;

/** Stand-in for kotlin.collections.ArraysKt under an obfuscated name: contains (L0), copyOfRange (T0). Hands on to kotlin-stdlib. */
public final class ci {
    public static boolean L0(Object[] array, Object element) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }

    public static byte[] T0(byte[] array, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(array, from, to);
    }
}
