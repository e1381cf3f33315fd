/*
 * Decides whether a target position falls within a block around an anchor, with each position
 * packed as two 32-bit halves of a long. locate answers from comparisons of the halves. When those
 * comparisons settle nothing, it retries once from a shifted anchor and target and reports whether
 * that retry was complete.
 */
package unnamed;

public final class SegmentPlanner {
    public final StreamConfig config;
    public final long baseOffset;
    public final int startShift;
    public final int endPadding;

    public final Objects2 finish(BlockResult result, boolean rebuild, int startIndex, int endIndex, int extra, int flags) {
        StreamConfig streamConfig = this.config;
        if (result.complete) {
            streamConfig.getClass();
        }
        return null;
    }

    /**
     * Low halves are compared by int subtraction: a target low of 10 against an anchor low of 15
     * gives -5, which returns (true, true). The recursive call passes limit 0 and retried true, so
     * it never recurses again.
     */
    public final BlockResult locate(boolean reverse, int limit, long target, Position anchor, int depth, int offset, int padding, boolean retried, boolean last) {
        int total = offset + padding;
        if (anchor == null) {
            return new BlockResult(true, true);
        }
        long anchorValue = anchor.value;
        // Throws NullPointerException if config is null.
        this.config.getClass();
        if (depth >= Integer.MAX_VALUE) {
            return new BlockResult(true, true);
        }
        if ((((int) (target & 4294967295L)) - ((int) (4294967295L & anchorValue))) < 0) {
            return new BlockResult(true, true);
        }
        if (limit == 0 || (limit < Integer.MAX_VALUE && (((int) (target >> 32)) - ((int) (anchorValue >> 32))) >= 0)) {
            return new BlockResult(false, false);
        }
        if (retried) {
            return new BlockResult(true, true);
        }
        long advance = Position.advance(ConstraintsHelper.maxWidth(this.baseOffset), (((int) (target & 4294967295L)) - this.endPadding) - padding);
        BlockResult locate = locate(reverse, 0, advance, new Position(Position.advance(((int) (anchorValue >> 32)) - this.startShift, (int) (anchorValue & 4294967295L))), depth + 1, total, 0, true, false);
        return new BlockResult(true, locate.complete);
    }

    public SegmentPlanner(StreamConfig config, long baseOffset, int startShift, int endPadding) {
        this.config = config;
        this.baseOffset = baseOffset;
        this.startShift = startShift;
        this.endPadding = endPadding;
    }
}
