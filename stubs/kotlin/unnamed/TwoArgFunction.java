package unnamed;

/**
 * Stand-in for Kotlin's Function2 under another invented name; the function type is
 * BinaryFunction.
 */
public interface TwoArgFunction extends BinaryFunction {
}
