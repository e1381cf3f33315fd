package unnamed;

/** Stands in for a holder of the deferred completed when a view model's wait ends. */
public final class ChannelHolder {
    public kotlinx.coroutines.CompletableDeferred job;
}
