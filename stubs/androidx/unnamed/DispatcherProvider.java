package unnamed;

/** Stands in for androidx's owner of a BackEventDispatcher. */
public interface DispatcherProvider {
    BackEventDispatcher get();
}
