package unnamed;

/**
 * Stand-in for Kotlin's Function0 under another invented name; the function type is Task.
 */
public interface NullaryFunction extends Task {
}
