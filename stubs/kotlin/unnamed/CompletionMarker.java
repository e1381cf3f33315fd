package unnamed;

/** Stands in for kotlinx-coroutines' cancellation handler node, as held by a CompletionRegistry. */
public interface CompletionMarker {
}
