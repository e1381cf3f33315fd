/*
 * Implements many small two-argument operations in one function class, with the byte kind choosing
 * which one invoke runs. Kinds 0 to 6 push a value onto the view holder that
 * ContextUtils.viewHolderOf finds for a layout node. Kinds 9 to 16 and 30 drive a composer or set
 * properties on a layout node. The remaining kinds are merge rules: they keep the first value,
 * join lists, combine two values, or throw for properties that cannot be merged. Each public
 * constant is a shared instance for one kind, and every one uses arity 2. invoke casts both
 * arguments to the types its branch expects, so passing the wrong arguments to a constant fails
 * with ClassCastException.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AndroidViewSetter extends LambdaBase implements SuspendFunction2 {

    /**
     * Kind 0: the first argument must be a LayoutNodeKey and the second an EntryTransform, which
     * becomes the holder's update block. Kinds 1 to 5 below follow the same pattern with other
     * holder setters.
     */
    public static final AndroidViewSetter SetUpdateBlock = new AndroidViewSetter((byte) 0, 2);

    public static final AndroidViewSetter SetReleaseBlock = new AndroidViewSetter((byte) 1, 2);

    public static final AndroidViewSetter SetModifier = new AndroidViewSetter((byte) 2, 2);

    public static final AndroidViewSetter SetDensity = new AndroidViewSetter((byte) 3, 2);

    public static final AndroidViewSetter SetLifecycleOwner = new AndroidViewSetter((byte) 4, 2);

    public static final AndroidViewSetter SetSavedStateOwner = new AndroidViewSetter((byte) 5, 2);

    public static final AndroidViewSetter SetLayoutDirection = new AndroidViewSetter((byte) 6, 2);

    /**
     * Kind 7 returns a Boolean that is true only when both states are the same object and that
     * object is ExitState.PostExit.
     */
    public static final AndroidViewSetter IsPostExit = new AndroidViewSetter((byte) 7, 2);

    /**
     * Kind 8 appends a Descriptor's text to a running String, with ", " between entries.
     */
    public static final AndroidViewSetter JoinDescription = new AndroidViewSetter((byte) 8, 2);

    /**
     * Kinds 9 to 12 run identical bodies: a skip check on a ChangedContext driven by the low bits
     * of an int.
     */
    public static final AndroidViewSetter ApplyMeasureA = new AndroidViewSetter((byte) 9, 2);

    public static final AndroidViewSetter ApplyMeasureB = new AndroidViewSetter((byte) 10, 2);

    public static final AndroidViewSetter ApplyMeasureC = new AndroidViewSetter((byte) 11, 2);

    public static final AndroidViewSetter ApplyMeasureD = new AndroidViewSetter((byte) 12, 2);

    /**
     * Kind 13 has no effect beyond its casts and null checks, and returns Unit.
     */
    public static final AndroidViewSetter ApplyMeasureE = new AndroidViewSetter((byte) 13, 2);

    /**
     * Kind 14 sets a LayoutModifier on the node, and kind 15 sets a UiModifier.
     */
    public static final AndroidViewSetter ApplyMeasureF = new AndroidViewSetter((byte) 14, 2);

    public static final AndroidViewSetter ApplyMeasureG = new AndroidViewSetter((byte) 15, 2);

    /**
     * Kind 16 applies a LocalMap to a node, refreshing its density, layout direction and measure
     * policy, and then walks the node chain.
     */
    public static final AndroidViewSetter MergeNodeTree = new AndroidViewSetter((byte) 16, 2);

    /**
     * Kind 17 concatenates lists, counting a null first list as empty.
     */
    public static final AndroidViewSetter MergeOrderKey = new AndroidViewSetter((byte) 17, 2);

    public static final AndroidViewSetter MergeFirstValue = new AndroidViewSetter((byte) 18, 2);

    /**
     * Kind 19 merges lists into a fresh ArrayList when a first list exists.
     */
    public static final AndroidViewSetter MergeListValues = new AndroidViewSetter((byte) 19, 2);

    public static final AndroidViewSetter MergeXfValue = new AndroidViewSetter((byte) 20, 2);

    public static final AndroidViewSetter MergeDbValue = new AndroidViewSetter((byte) 21, 2);

    public static final AndroidViewSetter MergeRtValueA = new AndroidViewSetter((byte) 22, 2);

    public static final AndroidViewSetter MergeRtValueB = new AndroidViewSetter((byte) 23, 2);

    /**
     * Kinds 24, 25 and 27 always throw IllegalStateException, because those properties may not be
     * merged.
     */
    public static final AndroidViewSetter RejectDialogMerge = new AndroidViewSetter((byte) 24, 2);

    public static final AndroidViewSetter RejectPopupMerge = new AndroidViewSetter((byte) 25, 2);

    public static final AndroidViewSetter MergeRtValueC = new AndroidViewSetter((byte) 26, 2);

    public static final AndroidViewSetter RejectPaneTitleMerge = new AndroidViewSetter((byte) 27, 2);

    public static final AndroidViewSetter MergeByteValue = new AndroidViewSetter((byte) 28, 2);

    /**
     * Kind 29 has no case of its own and is served by the default branch, which keeps the first
     * value.
     */
    public static final AndroidViewSetter MergeNaValue = new AndroidViewSetter((byte) 29, 2);

    /**
     * ComposeUiNode setters (SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash) as ThemeDefaults2
     * names them. SetMeasurePolicy is kind 30, as kind 14 takes a LayoutModifier and not a MeasurePolicy.
     */
    public static final AndroidViewSetter SMALL = ApplyMeasureG, MEDIUM = MergeNodeTree, LARGE = new AndroidViewSetter((byte) 30, 2), HEADER = ApplyMeasureE;

    /**
     * Fixed at construction, so a given instance always runs the same branch of invoke.
     */
    public final byte kind;

    /**
     * kind selects the switch branch in invoke, and 29 or a value above 30 takes the default
     * branch. arity is handed to the base class.
     */
    public AndroidViewSetter(byte kind, int arity) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte b = kind;
        // Returned by most branches. Kind 6 can return null, and the merge kinds return a value or
        // throw.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                EntryTransform block = (EntryTransform) second;
                ContextUtils.viewHolderOf(node).setUpdateBlock(block);
                return unit;
            }
            case 1: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                EntryTransform block = (EntryTransform) second;
                ContextUtils.viewHolderOf(node).setReleaseBlock(block);
                return unit;
            }
            case 2: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                UiModifier modifier = (UiModifier) second;
                ContextUtils.viewHolderOf(node).setModifier(modifier);
                return unit;
            }
            case 3: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                ScreenDensity density = (ScreenDensity) second;
                ContextUtils.viewHolderOf(node).setDensity(density);
                return unit;
            }
            case 4: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                iv1 lifecycleOwner = (iv1) second;
                ContextUtils.viewHolderOf(node).setLifecycleOwner(lifecycleOwner);
                return unit;
            }
            case 5: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                SavedStateOwner savedStateOwner = (SavedStateOwner) second;
                ContextUtils.viewHolderOf(node).setSavedStateRegistryOwner(savedStateOwner);
                return unit;
            }
            case 6: {
                LayoutNodeKey node = (LayoutNodeKey) first;
                LayoutDirection direction = (LayoutDirection) second;
                View view = ContextUtils.viewHolderOf(node);
                // Ordinal 0 is passed to View.setLayoutDirection as 0 and ordinal 1 as 1, which
                // Android reads as LTR and RTL.
                int ordinal = direction.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any other ordinal goes here; if the call returns, the branch returns
                        // null instead of Unit.
                        Checks.noWhenBranchMatched();
                        return null;
                    }
                    ordinal = 1;
                } else {
                    ordinal = 0;
                }
                view.setLayoutDirection(ordinal);
                return unit;
            }
            case 7: {
                ExitState current = (ExitState) first;
                ExitState target = (ExitState) second;
                // Example: two PostExit arguments give true, while two equal states other than
                // PostExit give false.
                return current == target && target == ExitState.PostExit;
            }
            case 8: {
                String text = (String) first;
                Descriptor descriptor = (Descriptor) second;
                // An empty text yields the descriptor's string alone. Otherwise text "a" gives "a,
                // " followed by the descriptor's string. A null text throws.
                return text.length() == 0 ? descriptor.toString() : new StringBuilder(text).append(", ").append(descriptor).toString();
            }
            case 9: {
                ChangedContext composer = (ChangedContext) first;
                int intValue = ((Number) second).intValue();
                // Bit 0 of the int is the first argument, and the second is false only when the
                // low two bits equal 2. Examples: 2 gives (0, false), 3 gives (1, true) and 0
                // gives (0, true). skipCurrentGroup runs when shouldSkip returns false.
                if (!composer.shouldSkip(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Same as kind 9.
            case 10: {
                ChangedContext composer = (ChangedContext) first;
                int intValue = ((Number) second).intValue();
                if (!composer.shouldSkip(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 11: {
                ChangedContext composer = (ChangedContext) first;
                int intValue = ((Number) second).intValue();
                if (!composer.shouldSkip(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 12: {
                ChangedContext composer = (ChangedContext) first;
                int intValue = ((Number) second).intValue();
                if (!composer.shouldSkip(intValue & 1, (intValue & 3) != 2 ? true : false)) {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            case 13: {
                // Only the casts run; the int is unboxed and the holder is null-checked through
                // getClass.
                LayoutNodeHolder holder = (LayoutNodeHolder) first;
                ((Number) second).intValue();
                ((LayoutNodeKey) holder).getClass();
                return unit;
            }
            case 14: {
                LayoutNodeHolder holder = (LayoutNodeHolder) first;
                LayoutModifier layoutModifier = (LayoutModifier) second;
                ((LayoutNodeKey) holder).setLayoutModifier(layoutModifier);
                return unit;
            }
            case 15: {
                LayoutNodeHolder holder = (LayoutNodeHolder) first;
                UiModifier modifier = (UiModifier) second;
                ((LayoutNodeKey) holder).setModifier(modifier);
                return unit;
            }
            case 16: {
                LayoutNodeHolder holder = (LayoutNodeHolder) first;
                LocalMap locals = (LocalMap) second;
                LayoutNodeKey node = (LayoutNodeKey) holder;
                // The locals map is stored in the node's density field, and density, layout
                // direction and measure policy are all read back out of that same map.
                node.density = locals;
                NodeChain nodes = node.nodes;
                ContextKeyType densityKey = LocalKeys.DensityKey;
                ComposeContext densityMap = (ComposeContext) locals;
                // Throws on a null map before readLocal runs.
                densityMap.getClass();
                node.updateDensity((ScreenDensity) ContextUtils.readLocal(densityMap, densityKey));
                ContextKeyType directionKey = LocalKeys.LayoutDirectionKey;
                ComposeContext directionMap = (ComposeContext) locals;
                LayoutDirection direction = (LayoutDirection) ContextUtils.readLocal(directionMap, directionKey);
                // Only a change of direction invalidates anything. It invalidates measurements,
                // then the parent's layers, or the owner view when there is no parent, then
                // requests relayout and calls onNodeAttached on each node in the chain from head.
                if (node.layoutDirection != direction) {
                    node.layoutDirection = direction;
                    node.invalidateMeasurements();
                    LayoutNodeKey parent = node.parent();
                    if (parent != null) {
                        parent.invalidateLayers();
                    } else {
                        LayoutNodeBase owner = node.owner;
                        if (owner != null) {
                            ((AndroidViewsNode) owner).invalidate();
                        }
                    }
                    node.requestRelayout();
                    for (EventTarget target = (EventTarget) nodes.head; target != null; target = target.next) {
                        target.onNodeAttached();
                    }
                }
                // The measure policy is read from the map on every call, whether or not the
                // direction changed.
                node.setMeasurePolicy((MeasurePolicy) ContextUtils.readLocal(directionMap, LocalKeys.MeasureKey));
                // head must not be null here. When bit 0x8000 of head's flagsA is clear, the walk
                // is skipped entirely.
                EventTarget target = (EventTarget) nodes.head;
                if ((target.flagsA & 0x8000) != 0) {
                    for (; target != null; target = target.next) {
                        if ((target.flagsB & 0x8000) != 0) {
                            EventTarget current = target;
                            ObjectList pending = null;
                            // Walks the delegates depth-first. A DelegatingNode's node is
                            // invalidated if attached, or marked needsUpdate if not. A
                            // SemanticsNodeBase carrying the bit is searched for delegate children
                            // carrying it.
                            while (current != null) {
                                if (current instanceof DelegatingNode) {
                                    EventTarget delegated = ((EventTarget) (DelegatingNode) current).node;
                                    if (delegated.isAttached) {
                                        NodeChain.invalidateNode(delegated);
                                    } else {
                                        delegated.needsUpdate = true;
                                    }
                                } else if ((current.flagsB & 0x8000) != 0 && current instanceof SemanticsNodeBase) {
                                    EventTarget child = ((SemanticsNodeBase) current).delegate;
                                    int count = 0;
                                    for (; child != null; child = child.next) {
                                        if ((child.flagsB & 0x8000) != 0) {
                                            count++;
                                            // The first matching child becomes current. From the
                                            // second match on, current and each later match move
                                            // to pending, which is created on first need with room
                                            // for 16.
                                            if (count == 1) {
                                                current = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new ObjectList(new EventTarget[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(child);
                                            }
                                        }
                                    }
                                    // With exactly one match the walk steps straight into that
                                    // child and pending is untouched. With zero or several
                                    // matches, the next node comes from pending, and the walk ends
                                    // when that gives null.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = Bits.popOrNull(pending);
                            }
                        }
                        // The outer walk stops as soon as a node's flagsA bit 0x8000 is clear.
                        if ((target.flagsA & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            }
            case 17: {
                List current = (List) first;
                List added = (List) second;
                // Example: a null first list and [a] give concat([], [a]).
                return ListUtils.concat(current == null ? EmptyList.INSTANCE : current, added);
            }
            case 18: {
                TextSpan firstSpan = (TextSpan) first;
                TextSpan secondSpan = (TextSpan) second;
                // Kind 18 keeps the first span and ignores the second.
                return firstSpan;
            }
            case 19: {
                List current = (List) first;
                List added = (List) second;
                if (current != null) {
                    // Copies the first list so neither input is changed; for example [a] and [b]
                    // give a new [a, b]. With a null first list, the second list itself is
                    // returned.
                    ArrayList merged = new ArrayList(current);
                    merged.addAll(added);
                    added = merged;
                }
                return added;
            }
            // Kinds 20 to 23 and 26 keep their first argument.
            case 20: {
                ColorPalette firstPalette = (ColorPalette) first;
                ColorPalette secondPalette = (ColorPalette) second;
                return firstPalette;
            }
            case 21: {
                AutofillValueWrapper firstValue = (AutofillValueWrapper) first;
                AutofillValueWrapper secondValue = (AutofillValueWrapper) second;
                return firstValue;
            }
            case 22: {
                Unit firstUnit = (Unit) first;
                Unit secondUnit = (Unit) second;
                return firstUnit;
            }
            case 23: {
                Unit firstUnit = (Unit) first;
                Unit secondUnit = (Unit) second;
                return firstUnit;
            }
            case 24: {
                Unit firstUnit = (Unit) first;
                Unit secondUnit = (Unit) second;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 25: {
                Unit firstUnit = (Unit) first;
                Unit secondUnit = (Unit) second;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 26: {
                Unit firstUnit = (Unit) first;
                Unit secondUnit = (Unit) second;
                return firstUnit;
            }
            case 27: {
                String firstTitle = (String) first;
                String secondTitle = (String) second;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 28: {
                ByteHolder holder = (ByteHolder) first;
                // Reads the second holder's value, which throws if it is null, but still returns
                // the first holder.
                byte secondValue = ((ByteHolder) second).value;
                return holder;
            }
            // Kind 30 is the LARGE constant and sets a MeasurePolicy directly on the node.
            case 30: {
                ((LayoutNodeKey) first).setMeasurePolicy((MeasurePolicy) second);
                return unit;
            }
            // Any kind not matched above, including 29 and any value over 30, keeps its first
            // argument.
            default: {
                NaValue firstValue = (NaValue) first;
                NaValue secondValue = (NaValue) second;
                return firstValue;
            }
        }
    }
}
