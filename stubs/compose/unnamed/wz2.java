package unnamed;

/** Stand-in for androidx.collection's ScatterMap file-level values under their obfuscated name: a is the empty metadata group. */
public final class wz2 {
    public static final long[] a = {0x8080808080808080L, 0x8080808080808080L};
}
