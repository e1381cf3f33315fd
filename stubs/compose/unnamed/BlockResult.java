package unnamed;

/** Stand-in for Compose foundation's flow layout WrapInfo: whether an item ends its line, and the container. */
public final class BlockResult {
    public final boolean wrap;
    public final boolean complete;

    public BlockResult(boolean wrap, boolean complete) {
        this.wrap = wrap;
        this.complete = complete;
    }
}
