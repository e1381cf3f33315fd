package unnamed;

/** Stand-in for the key of kotlinx.coroutines.CoroutineExceptionHandler under an invented name. */
public interface ParentHandler extends ParentContext {
}
