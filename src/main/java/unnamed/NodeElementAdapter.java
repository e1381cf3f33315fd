/*
 * Describes an element node keyed by its holder: create makes a new ElementNode holding it, and
 * update reassigns the holder on an existing node and invalidates its drawing. Equality compares
 * holders by identity, and the hash uses the holder's hashCode.
 */
package unnamed;

public final class NodeElementAdapter extends NodeLinkBase {
    public final ElementHolder holder;

    public NodeElementAdapter(ElementHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NodeElementAdapter) && this.holder == ((NodeElementAdapter) obj).holder;
    }

    @Override
    public final EventTarget create() {
        ElementNode node = new ElementNode();
        node.element = this.holder;
        return node;
    }

    @Override
    public final void update(EventTarget target) {
        ElementNode node = (ElementNode) target;
        node.element = this.holder;
        MiscUtils.invalidateDraw(node);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }
}
