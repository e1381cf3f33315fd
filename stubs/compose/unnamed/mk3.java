package unnamed;

/** Stand-in for kotlinx.coroutines' system-property helpers under an obfuscated name (a: the class-load marker). */
public final class mk3 {
    public static final int a = 0;
}
