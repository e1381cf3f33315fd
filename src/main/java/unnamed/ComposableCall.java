/*
 * Stores the arguments of one of two UI calls so the call can be rerun later through invoke. The
 * classId field picks the call. Each constructor fills the shared Object slots in its own order.
 * invoke casts those slots back, sets bit 1 in the stored changed flags and passes them through
 * ComposeHelpers.updateChangedFlags. It then calls either Menus.item or UiKit.toggleButton.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableCall implements ComposeFunction {
    /**
     * 0 selects Menus.item and 1 selects UiKit.toggleButton. invoke treats every value other than
     * 0 as the toggle-button case.
     */
    public final byte $r8$classId;
    public final Task content;
    public final UiModifier modifier;
    public final boolean enabled;
    /**
     * These three Object slots change meaning with classId. For id 1 they hold shape, tints and
     * label. For id 0 they hold the text Callback2, the leading Callback2 and the ItemTints, in
     * that order.
     */
    public final Object leadingContent;
    public final Object colors;
    public final InteractionHolder $action;
    public final Object elevation;
    public final int $changed;
    /**
     * Stored as a short, so only the low 16 bits of the defaults mask are kept. For example,
     * 0x10003 becomes 3.
     */
    public final short $default;

    public ComposableCall(Task content, UiModifier modifier, boolean enabled, ShapeSpec shape, ButtonTints tints,
            InteractionHolder interaction, ScopedContent label, int changed, int defaults) {
        this.$r8$classId = 1;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = shape;
        this.colors = tints;
        this.$action = interaction;
        this.elevation = label;
        this.$changed = changed;
        this.$default = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        int changed = this.$changed;
        Object third = this.elevation;
        Object second = this.colors;
        Object first = this.leadingContent;
        // The casts in each branch must match what that id's constructor stored; a mismatch throws
        // ClassCastException. The second invoke argument is never read.
        switch (classId) {
            case 0:
                {
                    Callback2 text = (Callback2) first;
                    Callback2 leading = (Callback2) second;
                    ItemTints tints = (ItemTints) third;
                    ChangedContext changedContext = (ChangedContext) obj;
                    // changed | 1 sets the low bit before the flags are recomputed. For example, a
                    // stored 4 is passed on as 5.
                    int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                    Menus.item(text, this.content, this.modifier, leading, this.enabled, tints, this.$action,
                            changedContext, flags, this.$default);
                    return unit;
                }
            default:
                {
                    ShapeSpec shape = (ShapeSpec) first;
                    ButtonTints tints = (ButtonTints) second;
                    ScopedContent label = (ScopedContent) third;
                    ChangedContext changedContext = (ChangedContext) obj;
                    int flags = ComposeHelpers.updateChangedFlags(changed | 1);
                    UiKit.toggleButton(this.content, this.modifier, this.enabled, shape, tints, this.$action, label,
                            changedContext, flags, this.$default);
                    return unit;
                }
        }
    }

    /**
     * Constructor for id 0. text goes into leadingContent, leading into colors and tints into
     * elevation. The case-0 branch reads them back from those same slots.
     */
    public ComposableCall(Callback2 text, Task content, UiModifier modifier, Callback2 leading, boolean enabled, ItemTints tints,
            InteractionHolder interaction, int changed, int defaults) {
        this.$r8$classId = 0;
        this.leadingContent = text;
        this.content = content;
        this.modifier = modifier;
        this.colors = leading;
        this.enabled = enabled;
        this.elevation = tints;
        this.$action = interaction;
        this.$changed = changed;
        this.$default = (short) defaults;
    }
}
