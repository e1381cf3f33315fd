package unnamed;

/** Stand-in for Compose UI's PointerInputModifierNode as a hit-test walk sees it. */
public interface ObserverNode {
    void onVisit();

    boolean isObserving();
}
