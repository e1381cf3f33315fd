package unnamed;

/** Stands in for a back handler's host: its dispatcher, or a provider of one. */
public final class RequestHolder {
    public BackEventDispatcher dispatcher;
    public DispatcherProvider provider;
}
