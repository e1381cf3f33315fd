package unnamed;

/** Stand-in for Kotlin's Function marker under an invented name (what a FunctionAdapter hands back). */
public interface Invocable {
}
