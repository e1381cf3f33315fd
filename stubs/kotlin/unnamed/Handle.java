package unnamed;

/** Stand-in for kotlinx.coroutines.DisposableHandle under an invented name: what invokeOnCompletion returns. */
public interface Handle extends Releasable {
}
