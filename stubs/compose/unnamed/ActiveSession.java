package unnamed;

/** Stand-in for a selection in progress: the controller that moves it. */
public final class ActiveSession {
    public SelectionController controller;
}
