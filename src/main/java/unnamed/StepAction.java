/*
 * Packs many one-argument callbacks into one class and picks the behaviour by the type byte. The
 * static instances name types 0 to 18, and the Token constructor gives type 21, which falls into
 * the default branch. Most branches cast the argument to a node or view, act only when it is
 * attached or live, and return Unit. Types 13 and 14 read a value from a ValueEntry, types 19 and
 * 20 repack a PackedValue, and the default casts to Candidate and returns true.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;

public final class StepAction extends LambdaBase implements UnaryFunction {
    /**
     * Each shared instance carries no state except its type, so one instance can serve every
     * caller of that action.
     */
    public static final StepAction INVALIDATE_LAYER = new StepAction(1, (byte) 0);

    public static final StepAction UPDATE_LAYER = new StepAction(1, (byte) 1);

    public static final StepAction UPDATE_ACTIVE = new StepAction(1, (byte) 2);

    public static final StepAction MARK_FOR_MEASURE = new StepAction(1, (byte) 3);

    public static final StepAction MARK_FOR_MEASURE_AGAIN = new StepAction(1, (byte) 4);

    public static final StepAction MARK_FOR_LAYOUT = new StepAction(1, (byte) 5);

    public static final StepAction MARK_FOR_LAYOUT_AGAIN = new StepAction(1, (byte) 6);

    public static final StepAction MARK_FOR_MEASURE_DEFAULTS = new StepAction(1, (byte) 7);

    public static final StepAction MARK_FOR_LAYOUT_DEFAULTS = new StepAction(1, (byte) 8);

    public static final StepAction INVALIDATE_NODE = new StepAction(1, (byte) 9);

    public static final StepAction IGNORE_SCOPE = new StepAction(1, (byte) 10);

    public static final StepAction REFRESH_VIEW = new StepAction(1, (byte) 11);

    public static final StepAction IGNORE_ITEM = new StepAction(1, (byte) 12);

    public static final StepAction ENTRY_VALUE = new StepAction(1, (byte) 13);

    public static final StepAction ENTRY_SOURCE_VALUE = new StepAction(1, (byte) 14);

    public static final StepAction IGNORE_LIST = new StepAction(1, (byte) 15);

    public static final StepAction IGNORE_INDEXED = new StepAction(1, (byte) 16);

    public static final StepAction IGNORE_LIST_AGAIN = new StepAction(1, (byte) 17);

    public static final StepAction IGNORE_INDEXED_AGAIN = new StepAction(1, (byte) 18);

    public final byte type;

    public StepAction(int size, byte type) {
        super(size);
        this.type = type;
    }

    /**
     * The token argument is ignored, and type 21 is always set; invoke handles that type in its
     * default branch.
     */
    public StepAction(Token size) {
        super(1);
        this.type = 21;
    }

    @Override
    public final Object invoke(Object p1) {
        byte type = this.type;
        Unit result;
        ValueEntry entry;
        switch (type) {
            case 0:
                LayerNode layerNode = (LayerNode) p1;
                Layer layer = layerNode.layer;
                // A layer node with no layer is skipped, and Unit is still returned.
                if (layer != null) {
                    ((InvalidatableLayer) layer).invalidate();
                }

                result = Unit.INSTANCE;
                return result;
            case 1:
                layerNode = (LayerNode) p1;
                LayoutNodeKey owner = layerNode.owner;

                try {
                    // A layer node that is no longer live is left alone.
                    if (!layerNode.isLive()) {
                        return Unit.INSTANCE;
                    } else {
                        layerNode.updateLayer(true);
                        result = Unit.INSTANCE;
                        return result;
                    }
                } catch (Throwable e) {
                    // When updating the layer throws, the owner gets the throwable to report, and
                    // the branch then exits by throwing instead of returning.
                    owner.reportFailure(e);
                    throw null;
                }

            case 2:
                ActiveChecker checker = (ActiveChecker) p1;
                // The state is updated only while the checker's node is attached.
                if (checker.isActive()) {
                    checker.state.update();
                }

                result = Unit.INSTANCE;
                return result;
            // Types 3 to 9 each skip nodes that are not attached. Types 3 and 4 do the same work,
            // as do types 5 and 6, requesting measure or layout with false.
            case 3:
                LayoutNodeKey node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                node.markForMeasure(false);
                result = Unit.INSTANCE;
                return result;
            case 4:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                node.markForMeasure(false);
                result = Unit.INSTANCE;
                return result;
            case 5:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                node.markForLayout(false);
                result = Unit.INSTANCE;
                return result;
            case 6:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                node.markForLayout(false);
                result = Unit.INSTANCE;
                return result;
            case 7:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                // Types 7 and 8 call the static defaults helpers with the same extra arguments,
                // false and 7.
                LayoutNodeKey.markForMeasureWithDefaults(node, false, 7);
                result = Unit.INSTANCE;
                return result;
            case 8:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                LayoutNodeKey.markForLayoutWithDefaults(node, false, 7);
                result = Unit.INSTANCE;
                return result;
            case 9:
                node = (LayoutNodeKey) p1;
                if (!node.isAttached()) {
                    return Unit.INSTANCE;
                }

                node.invalidate();
                result = Unit.INSTANCE;
                return result;
            // Types 10, 12 and 15 to 18 only cast their argument, which throws ClassCastException
            // for a wrong type, and then return Unit.
            case 10:
                Scope scope = (Scope) p1;
                result = Unit.INSTANCE;
                return result;
            case 11:
                HostView view = (HostView) p1;
                // The view refreshes only while it is attached to a window.
                if (view.isAttachedToWindow()) {
                    view.refresh();
                }

                result = Unit.INSTANCE;
                return result;
            case 12:
                Item item = (Item) p1;
                result = Unit.INSTANCE;
                return result;
            case 13:
                // Type 13 returns the stored value, while type 14 asks the entry's source for its
                // current value on every call.
                entry = (ValueEntry) p1;
                return entry.value;
            case 14:
                entry = (ValueEntry) p1;
                return entry.source.current();
            case 15:
                List list = (List) p1;
                result = Unit.INSTANCE;
                return result;
            case 16:
                int index = ((IndexedItem) p1).index;
                result = Unit.INSTANCE;
                return result;
            case 17:
                list = (List) p1;
                result = Unit.INSTANCE;
                return result;
            case 18:
                index = ((IndexedItem) p1).index;
                result = Unit.INSTANCE;
                return result;
            // Keeps the low 32 bits of the packed long as an unsigned value and clears the high 32
            // bits. For example, 0x0000000500000003 becomes 3, and low bits 0xFFFFFFFF become
            // 4294967295 rather than -1. Type 20 computes the same result.
            case 19:
                long packed = ((PackedValue) p1).packed;
                return new PackedValue((long) (((int) (packed & 4294967295L)) & 4294967295L) | (long) 0 << 32);
            case 20:
                packed = ((PackedValue) p1).packed;
                return new PackedValue((long) ((int) (packed & 4294967295L) & 4294967295L) | (long) 0 << 32);
            // Type 21 ends up here. A null argument throws NullPointerException and a
            // non-Candidate throws ClassCastException; every candidate is accepted.
            default:
                ((Candidate) p1).getClass();
                return Boolean.TRUE;
        }
    }
}
