package unnamed;

/**
 * Stand-in for Compose's ScopeUpdateScope (endRestartGroup's result): the block a body stores to
 * run itself again is kept here. Every state change recomposes the whole window, so it is not run.
 */
public final class ScopeUpdate extends or2 {
    public Object block;
    public Object updateBlock;
}
