/*
 * Builds the selection run for a BidiContext in one of four ways, picked by the direction byte:
 * spanning both sides, taking the left edge, taking the right edge, or extending the context's
 * previous run. The extending path moves one endpoint only, the left one in RTL and the right one
 * otherwise. It keeps the previous run when that endpoint resolves to the same position. A run
 * that ends up collapsed is then widened within the current run's text through the ErrorMessages
 * counting helpers and SelectionHelpers.resolveSpan.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class BidiRunResolver {
    public static final int NO_FLAGS = 0;
    public final byte direction;

    public final ComposeLambda resolveRun(BidiContext context) {
        byte direction = this.direction;
        switch (direction) {
            // Direction 0 spans from the left side's start to the right side's end and is crossed
            // only when the context orientation is CROSSED.
            case 0: {
                TextPosition start = context.leftSide().resolve(context.leftSide().start);
                TextPosition end = context.rightSide().resolve(context.rightSide().end);
                boolean isCrossed = context.getOrientation() != Crossing.CROSSED ? false : true;
                return new ComposeLambda(start, end, isCrossed);
            }
            case 1: {
                return SelectionHelpers.resolveEdge(context, SelectionHelpers.LEFT_SIDE);
            }
            case 2: {
                return SelectionHelpers.resolveEdge(context, SelectionHelpers.RIGHT_SIDE);
            }
            default: {
                // Any direction above 2 lands here; without a previous run it falls back to the
                // left edge, as direction 1 does.
                ComposeLambda run = context.previousRun();
                if (run == null) {
                    run = SelectionHelpers.resolveEdge(context, SelectionHelpers.LEFT_SIDE);
                } else {
                    TextPosition previousEnd = run.right;
                    TextPosition previousStart = run.left;
                    TextPosition resolved;
                    TextPosition replaced;
                    TextPosition start;
                    TextPosition end;

                    // RTL swaps in a new start resolved from the left side and keeps the old end;
                    // LTR keeps the old start and resolves a new end from the right side.
                    if (context.isRtl()) {
                        resolved = SelectionHelpers.resolveSide(context, context.leftSide(), previousStart);
                        replaced = previousStart;
                        start = resolved;
                        end = previousEnd;
                    } else {
                        resolved = SelectionHelpers.resolveSide(context, context.rightSide(), previousEnd);
                        replaced = previousEnd;
                        start = previousStart;
                        end = resolved;
                    }

                    // When the moved endpoint resolves to the same position, the previous run is
                    // returned as is and none of the collapse handling runs.
                    if (!Intrinsics.areEqual(resolved, replaced)) {
                        // A COLLAPSED orientation counts as crossed only when the start offset
                        // lies past the end offset, for example start 7 and end 3.
                        boolean isCrossed = context.getOrientation() == Crossing.CROSSED || context.getOrientation() == Crossing.COLLAPSED && start.offset > end.offset;
                        run = new ComposeLambda(start, end, isCrossed);
                        TextPosition left = run.left;
                        TextPosition right = run.right;
                        boolean collapsed;
                        // On one line the run is collapsed when both offsets match; across lines
                        // it can be collapsed only when one endpoint sits at offset 0 and the
                        // other at the end of the paragraph text.
                        if (left.lineIndex == right.lineIndex) {
                            collapsed = left.offset == right.offset;
                        } else {
                            boolean flipped = run.flipped;
                            if ((flipped ? left : right).offset == 0) {
                                TextPosition other = flipped ? right : left;
                                if (context.paragraph().node.owner.owner.text.length() == other.offset) {
                                    // The flag starts true, and collapsed takes whatever value it
                                    // holds after the ReadFrameTask is pushed onto the context.
                                    Ref.BooleanRef boolRef = new Ref.BooleanRef();
                                    boolRef.element = true;
                                    context.push(new ReadFrameTask(boolRef, (byte) 9));
                                    collapsed = boolRef.element;
                                } else {
                                    collapsed = false;
                                }
                            } else {
                                collapsed = false;
                            }
                        }

                        if (collapsed) {
                            String currentText = context.currentRun().node.owner.owner.text;
                            // Widening happens only at depth 1 or less, with a previous run and
                            // with non-empty current text.
                            if (context.getDepth() <= 1 && context.previousRun() != null && currentText.length() != 0) {
                                SelectableRange currentRun = context.currentRun();
                                String linkedChunkText = currentRun.node.owner.owner.text;
                                int splitOffset = currentRun.start;
                                int length = linkedChunkText.length();
                                // At the start of the chunk the width comes from countLeading at
                                // 0; RTL replaces the left endpoint with flipped true, and LTR
                                // replaces the right one with flipped false.
                                if (splitOffset == 0) {
                                    int trailingLength = ErrorMessages.countLeading(linkedChunkText, 0);
                                    if (context.isRtl()) {
                                        run = ComposeLambda.copyWith(run, SelectionHelpers.resolveSpan(left, currentRun, trailingLength), null, true, 2);
                                    } else {
                                        run = ComposeLambda.copyWith(run, null, SelectionHelpers.resolveSpan(right, currentRun, trailingLength), false, 1);
                                    }
                                } else if (splitOffset == length) {
                                    int leadingLength = ErrorMessages.countTrailing(linkedChunkText, length);
                                    if (context.isRtl()) {
                                        run = ComposeLambda.copyWith(run, SelectionHelpers.resolveSpan(left, currentRun, leadingLength), null, false, 2);
                                    } else {
                                        run = ComposeLambda.copyWith(run, null, SelectionHelpers.resolveSpan(right, currentRun, leadingLength), true, 1);
                                    }
                                } else {
                                    ComposeLambda previousRun = context.previousRun();
                                    boolean previousFlipped = previousRun != null && previousRun.flipped;
                                    int adjustedOffset;
                                    // Inside the chunk the count is trailing when exactly one of
                                    // RTL and the previous run's flipped flag holds, and leading
                                    // otherwise; the new run copies that flipped flag.
                                    if (context.isRtl() ^ previousFlipped) {
                                        adjustedOffset = ErrorMessages.countTrailing(linkedChunkText, splitOffset);
                                    } else {
                                        adjustedOffset = ErrorMessages.countLeading(linkedChunkText, splitOffset);
                                    }

                                    if (context.isRtl()) {
                                        run = ComposeLambda.copyWith(run, SelectionHelpers.resolveSpan(left, currentRun, adjustedOffset), null, previousFlipped, 2);
                                    } else {
                                        run = ComposeLambda.copyWith(run, null, SelectionHelpers.resolveSpan(right, currentRun, adjustedOffset), previousFlipped, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                return run;
            }
        }
    }

    public BidiRunResolver(byte direction) {
        super();
        this.direction = direction;
    }
}
