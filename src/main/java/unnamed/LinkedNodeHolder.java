/*
 * Element that creates and updates a LinkedNodeImpl bound to one LinkedNode under the DEFAULT key;
 * two holders are equal only when they hold the same node instance.
 */
package unnamed;

final class LinkedNodeHolder extends EventBase {
    public final LinkedNode node;

    @Override
    public final EventTarget createNode() {
        return new LinkedNodeImpl(ActivityContract.DEFAULT, this.node);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LinkedNodeHolder && ((LinkedNodeHolder)other).node == this.node;
    }

    @Override
    public final int hashCode() {
        return this.node.hashCode() + ActivityContract.DEFAULT.hashCode() * 31;
    }

    /**
     * Releases the old link only if this impl owns it. When the impl is attached, it then takes
     * ownership of the new link, clears next and pendingKey, and replaces the link's disposable
     * and size.
     */
    @Override
    public final void copyInto(EventTarget target) {
        LinkedNodeImpl linkedNodeImpl = (LinkedNodeImpl) target;
        linkedNodeImpl.key = ActivityContract.DEFAULT;
        LinkedNode link = linkedNodeImpl.link;
        if(link.owner == linkedNodeImpl) {
            link.owner = null;
        }
        LinkedNode node = this.node;
        if(node != link) {
            linkedNodeImpl.link = node;
            link = node;
        }
        if(linkedNodeImpl.attached) {
            link.owner = linkedNodeImpl;
            link.next = null;
            linkedNodeImpl.pendingKey = null;
            link.disposable = new NodeTask(linkedNodeImpl, ((byte)11));
            link.size = linkedNodeImpl.computeSize();
        }
    }

    public LinkedNodeHolder(LinkedNode node) {
        super();
        this.node = node;
    }
}
