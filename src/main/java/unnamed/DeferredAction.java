/*
 * Holds one deferred call to one of two renderers, chosen by kind. Kind 0 replays
 * EntryRenderer.render and kind 1 replays ComposeBlockRenderer.renderSlot. payload and callback
 * are typed Object and kotlin.Function so both constructors can share them, and invoke casts them
 * back per kind. invoke's Integer argument is only null-checked.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction implements SuspendFunction2 {

    public final byte kind;

    public final Object payload;

    public final UiModifier modifier;

    public final kotlin.Function callback;

    public final byte flags;

    private final int changedFlags;

    /**
     * Kind 0 stores defaults, narrowed to a byte, in flags and changed in changedFlags. Its invoke
     * branch passes updateChangedFlags(1) instead of changedFlags.
     */
    public DeferredAction(UiModifier modifier, TextFieldCallback fieldCallback, EntryTransform transform, int changed, int defaults) {
        this.kind = (byte) 0;
        this.modifier = modifier;
        this.payload = fieldCallback;
        this.callback = transform;
        this.flags = (byte) defaults;
        this.changedFlags = changed;
    }

    /**
     * Kind 1 stores changed in both fields, and invoke reads only changedFlags.
     */
    public DeferredAction(ComposeDescriptor descriptor, UiModifier modifier, ComposableContent content, int changed) {
        this.kind = (byte) 1;
        this.payload = descriptor;
        this.modifier = modifier;
        this.callback = content;
        this.flags = (byte) changed;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        kotlin.Function function = this.callback;
        Object data = this.payload;
        switch (b) {
            case 0:
                TextFieldCallback fieldCallback = (TextFieldCallback) data;
                EntryTransform transform = (EntryTransform) function;
                ChangedContext composer = (ChangedContext) obj;
                ((Integer) obj2).getClass();
                int changed = ComposeUtils2.updateChangedFlags(1);
                EntryRenderer.render(this.modifier, fieldCallback, transform, composer, changed, this.flags);
                return unit;
            // Serves kind 1, and any kind other than 0.
            default:
                ComposeDescriptor descriptor = (ComposeDescriptor) data;
                ComposableContent content = (ComposableContent) function;
                ChangedContext slotComposer = (ChangedContext) obj;
                ((Integer) obj2).getClass();
                // Example: with changed 6, renderSlot receives updateChangedFlags(7).
                int slotChanged = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
                ComposeBlockRenderer.renderSlot(descriptor, this.modifier, content, slotComposer, slotChanged);
                return unit;
        }
    }
}
