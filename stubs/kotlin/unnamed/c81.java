package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Kotlin's Function0 under its obfuscated name; a() is its invoke(), so a c81 can be
 * handed to kotlin-stdlib wherever a Function0 is taken.
 */
public interface c81 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
