package unnamed;

/** Stand-in for the outline path a border follows. */
public final class BorderPath {
    public final Scroller path = new Scroller();
}
