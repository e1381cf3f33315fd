package unnamed;

/** Stand-in for Compose foundation's LazyLayoutNearestRangeState: the last first-visible index and the item range kept near it. */
public final class IndexHolder {
    public int lastIndex = -1;
    public final MutableValue range = new LiveValue(null);
}
