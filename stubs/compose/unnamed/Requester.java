package unnamed;

/** Stand-in for Compose's BringIntoViewRequester node under an invented name: the bounds of a child in its node's coordinates (MainActionTask tag 4). */
public final class Requester {
    public final BringIntoViewNode node = new BringIntoViewNode();

    public static Message boundsOf(Requester requester, LayoutCoords coordinates, ActionDispatcher bounds) {
        return bounds == null ? null : (Message) bounds.invoke();
    }
}
