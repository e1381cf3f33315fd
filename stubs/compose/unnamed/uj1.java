package unnamed;

/** Stand-in for Compose UI's IntOffset under its obfuscated name: x in the high 32 bits, y in the low 32 bits. */
public final class uj1 {
    public final long a;

    public uj1(long packed) {
        this.a = packed;
    }

    /** plus */
    public static long c(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return (long) x << 32 | y & 0xFFFFFFFFL;
    }
}
