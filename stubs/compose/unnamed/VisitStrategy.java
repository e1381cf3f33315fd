package unnamed;

/** Stand-in for Compose UI's HitTestSource: how a hit test walks one kind of modifier node. */
public interface VisitStrategy {
    boolean visitNodes(EventTarget node);

    int getNodeKind();

    void dispatchHit(LayoutNodeKey layoutNodeKey, long position, HitResult hitResult, int type, boolean z);

    boolean shouldHitChildren(LayoutNodeKey layoutNodeKey);

    boolean visitLocalDescendants(HitResult hitResult, LayoutNodeKey layoutNodeKey);
}
