package unnamed;

/** Stand-in for a derivedStateOf calculation: a Function0 giving the derived value. */
public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {
    default Object get() {
        return invoke();
    }
}
