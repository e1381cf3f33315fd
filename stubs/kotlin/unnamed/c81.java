package unnamed;

/**
 * Stand-in for Kotlin's Function0 under its obfuscated name; a() is its invoke(), so a c81 is a
 * Task and can be handed to kotlin-stdlib wherever a Function0 is taken.
 */
public interface c81 extends Task {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
