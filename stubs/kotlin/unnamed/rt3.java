package unnamed;

/**
 * Stand-in for Kotlin's Unit under its obfuscated name: the one value a Kotlin function with no
 * result returns.
 */
public final class rt3 {
    public static final rt3 a = new rt3();

    private rt3() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
