package unnamed;

/** Stand-in for a context element that is also Compose's RememberObserver, under an invented name: started when remembered, stopped when forgotten, cancelled when abandoned. */
public interface ScopeElement extends ContextElement {
    void start();

    void stop();

    void cancelJob();
}
