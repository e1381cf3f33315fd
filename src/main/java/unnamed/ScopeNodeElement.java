/*
 * Element that creates a ScopeNode carrying its scope, and on update writes the current scope into
 * an existing ScopeNode. Two elements are equal only when they hold the same scope reference, and
 * the hash comes from the scope's own hashCode.
 */
package unnamed;

final class ScopeNodeElement extends EventBase {
    public final EntryTransform scope;

    public ScopeNodeElement(EntryTransform entryTransform) {
        this.scope = entryTransform;
    }

    @Override
    public final EventTarget createNode() {
        ScopeNode scopeNode = new ScopeNode();
        scopeNode.scope = this.scope;
        return scopeNode;
    }

    @Override
    public final void updateNode(EventTarget node) {
        ((ScopeNode) node).scope = this.scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScopeNodeElement)) {
            return false;
        }
        if (this.scope == ((ScopeNodeElement) obj).scope) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.scope.hashCode();
    }
}
