package unnamed;

/** Stand-in for Compose's FocusInteraction.Unfocus: ends the focus interaction it names. */
public final class MarkerRelease {
    public final MarkerPolicy focus;

    public MarkerRelease(MarkerPolicy focus) {
        this.focus = focus;
    }
}
