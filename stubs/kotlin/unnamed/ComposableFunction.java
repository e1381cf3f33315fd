package unnamed;

/**
 * Stand-in for kotlin.Function under an invented name: the mark every Kotlin function type
 * carries, whatever its arity.
 */
public interface ComposableFunction extends kotlin.Function {
}
