/*
 * Immutable settings for a UI node: create() builds a NodeImpl from them, and update() pushes them
 * into an existing one. equals and hashCode cover all seven fields, so equal settings are
 * recognised as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeElement extends EventBase {
    public final Task action;
    public final oh1 brush;
    public final boolean clip;
    public final boolean enabled;
    public final boolean focusable;
    public final b52 shape;
    public final Tint tint;

    public NodeElement(boolean enabled, b52 shape, oh1 brush, boolean clip, boolean focusable, Tint tint, Task action) {
        super();
        this.enabled = enabled;
        this.shape = shape;
        this.brush = brush;
        this.clip = clip;
        this.focusable = focusable;
        this.tint = tint;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NodeElement element = (NodeElement) other;
        // The action is compared by identity; shape, brush and tint are compared with null-safe
        // equality.
        return this.enabled == element.enabled && Intrinsics.areEqual(this.shape, element.shape) && Intrinsics.areEqual(this.brush, element.brush) && this.clip == element.clip && this.focusable == element.focusable && Intrinsics.areEqual(this.tint, element.tint) && this.action == element.action;
    }

    @Override
    public final EventTarget create() {
        // The fifth argument is always null here and in update(); enabled is set after
        // construction.
        NodeImpl mainScrollNode = new NodeImpl(this.shape, this.brush, this.clip, this.focusable, null, this.tint, this.action);
        mainScrollNode.enabled = this.enabled;
        return mainScrollNode;
    }

    @Override
    public final void update(EventTarget target) {
        NodeImpl node = (NodeImpl) target;
        boolean bl = node.enabled;
        boolean bl2 = this.enabled;
        // flushBuffer runs only when enabled actually changes, while configure is applied on every
        // update.
        if (bl != bl2) {
            node.enabled = bl2;
            MiscUtils.flushBuffer(node);
        }
        node.configure(this.shape, this.brush, this.clip, this.focusable, null, this.tint, this.action);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain; a null shape or brush contributes 0, and the tint
        // contributes its int value, or 0 when absent.
        int i = Boolean.hashCode(this.enabled);
        int i11 = i * 31;
        b52 shape = this.shape;
        int j1 = 0;
        int i2 = (shape != null ? shape.hashCode() : 0);
        int i12 = (i11 + i2) * 31;
        oh1 brush = this.brush;
        int j2 = brush != null ? brush.hashCode() : 0;
        int i13 = (i12 + j2) * 31;
        int j3 = StringFormat.combineHash(i13, 31, this.clip);
        int i3 = StringFormat.combineHash(j3, 31, this.focusable);
        Tint tint = this.tint;
        if (tint != null) {
            j1 = tint.value;
        }
        int j4 = Integer.hashCode(j1);
        int i4 = (j4 + i3) * 31;
        int i5 = action.hashCode();
        return i5 + i4;
    }
}
