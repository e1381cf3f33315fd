package unnamed;

/** Stands in for kotlinx-coroutines' completion handler node, as held by a CompletionRegistry. */
public interface CompletionEntry {
}
