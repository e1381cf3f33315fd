package unnamed;

/** Stand-in for Kotlin's FunctionAdapter under an invented name: the function a fun-interface wrapper delegates to. */
public interface DelegateHolder {
    Invocable delegate();
}
