package unnamed;

/** Stand-in for kotlin.coroutines.Continuation under an invented name: the caller's continuation of a suspend step. */
public interface StepCallback extends kotlin.coroutines.Continuation {
}
