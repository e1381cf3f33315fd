package unnamed;

/** Stand-in for the window-metrics calculator: the window's bounds and density. */
public interface WindowBoundsCalculator {
    LayoutBounds measureWindow(android.content.ContextWrapper context, EqualityPolicy policy);
}
