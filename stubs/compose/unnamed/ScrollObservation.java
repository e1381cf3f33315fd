package unnamed;

/** Stands in for Compose's scroll observation scope: a node's axes and their last seen positions. */
public final class ScrollObservation {
    public final int semanticsId;
    public ScrollAxis horizontal;
    public ScrollAxis vertical;
    public Float lastHorizontal;
    public Float lastVertical;

    public ScrollObservation(int semanticsId) {
        this.semanticsId = semanticsId;
    }
}
