package unnamed;

/** Stands in for kotlinx-coroutines' list of a job's completion handlers: remove drops one registered entry. */
public final class CompletionRegistry {
    public final java.util.List<Object> entries = new java.util.concurrent.CopyOnWriteArrayList<>();

    public final void remove(Object entry) {
        entries.remove(entry);
    }
}
