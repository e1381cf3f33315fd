/*
 * Child composition context that forwards most work to the parent of its ChangedContext while
 * keeping its own snapshot id, preserved and unique flags, a state value and a set of child
 * contexts. Depth changes go straight to the shared composer's nestedDepth counter. Sets handed to
 * registerSet are collected so that dropSnapshot and pruneUnreachable can strip a child's scope
 * key from each of them. dropSnapshot also removes that one child from elements, while
 * pruneUnreachable empties elements entirely.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ForwardingComposition extends CompositionBase {
    /**
     * Created on the first registerSet call and null until then, so every reader checks for null.
     */
    public HashSet observedSets;
    public final ChangedContext composer;
    public final long snapshotId;
    public final boolean preserved;
    public final boolean unique;
    /**
     * Child contexts added through addChild. They leave one at a time via dropSnapshot, or all at
     * once via pruneUnreachable.
     */
    public final NodeSet elements;
    public final LiveValue stateValue;

    public ForwardingComposition(ChangedContext changedContext, long j, boolean z, boolean z2, GraphicsLayer graphicsLayer) {
        this.composer = changedContext;
        this.snapshotId = j;
        this.preserved = z;
        this.unique = z2;
        NodeSet emptyNodes = Registry.EMPTY;
        this.elements = new NodeSet();
        ComposeContext initialContext = ComposeContext.EMPTY;
        SharingIdentityPolicy sharingIdentityPolicy = SharingIdentityPolicy.TwelveKind;
        // The state starts as the empty ComposeContext and is read back through getState.
        this.stateValue = new LiveValue(initialContext, sharingIdentityPolicy);
    }

    @Override
    public final void recordComposition(Snapshot snapshot, SuspendFunction2 suspendFunction2) {
        this.composer.parent.recordComposition(snapshot, suspendFunction2);
    }

    @Override
    public final NodeSet recordScopedRead(Snapshot snapshot, Readiness readiness, SuspendFunction2 suspendFunction2) {
        return this.composer.parent.recordScopedRead(snapshot, readiness, suspendFunction2);
    }

    @Override
    public final void decrementDepth() {
        // Pairs with incrementDepth, since both change the composer's nestedDepth directly.
        this.composer.nestedDepth--;
    }

    @Override
    public final boolean isBackgroundActive() {
        return this.composer.parent.isBackgroundActive();
    }

    @Override
    public final boolean isPreserved() {
        return this.preserved;
    }

    @Override
    public final boolean isUnique() {
        return this.unique;
    }

    @Override
    public final long getSnapshotId() {
        return this.snapshotId;
    }

    @Override
    public final KeyValue getLocalScope() {
        return this.composer.localScope;
    }

    @Override
    public final ComposeContext getState() {
        return (ComposeContext) this.stateValue.getValue();
    }

    @Override
    public final Job getClock() {
        return this.composer.parent.getClock();
    }

    @Override
    public final boolean isDelegateReady() {
        return this.composer.parent.isDelegateReady();
    }

    @Override
    public final void discard(Snapshot snapshot) {
        ChangedContext changedContext = this.composer;
        CompositionBase parent = changedContext.parent;
        // The composer's local scope is discarded on the parent before the given snapshot.
        parent.discard(changedContext.localScope);
        parent.discard(snapshot);
    }

    @Override
    public final Frame createFrame(FrameSpec frameSpec) {
        return this.composer.parent.createFrame(frameSpec);
    }

    @Override
    public final NodeSet mergeRead(Snapshot snapshot, Readiness readiness, NodeSet nodeSet) {
        return this.composer.parent.mergeRead(snapshot, readiness, nodeSet);
    }

    @Override
    public final void registerSet(Set set) {
        HashSet hashSet = this.observedSets;
        if (hashSet == null) {
            // Because a HashSet holds them, a set equal to one already registered is not stored
            // twice.
            hashSet = new HashSet();
            this.observedSets = hashSet;
        }
        hashSet.add(set);
    }

    @Override
    public final void addChild(ChangedContext changedContext) {
        this.elements.add(changedContext);
    }

    @Override
    public final void onApplied(ScopeUpdate scopeUpdate) {
        this.composer.parent.onApplied(scopeUpdate);
    }

    @Override
    public final void markUsed(Snapshot snapshot) {
        this.composer.parent.markUsed(snapshot);
    }

    @Override
    public final Observer findObserver(Disposable disposable) {
        return this.composer.parent.findObserver(disposable);
    }

    @Override
    public final void incrementDepth() {
        this.composer.nestedDepth++;
    }

    @Override
    public final void dropSnapshot(ChangedContext changedContext) {
        // The child's scope key is removed from every registered set before the child itself is
        // removed from elements.
        HashSet hashSet = this.observedSets;
        if (hashSet != null) {
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                ((Set) it2.next()).remove(changedContext.scopeKey());
            }
        }
        if (changedContext != null) {
            this.elements.remove(changedContext);
        }
    }

    @Override
    public final void complete(Snapshot snapshot) {
        this.composer.parent.complete(snapshot);
    }

    /**
     * Strips the scope key of every child in elements from every registered set, then clears
     * elements. It does nothing when elements is empty, and with no registered sets it only
     * clears.
     */
    public final void pruneUnreachable() {
        NodeSet nodeSet = this.elements;
        if (nodeSet.isNotEmpty()) {
            HashSet hashSet = this.observedSets;
            if (hashSet != null) {
                Object[] objArr = nodeSet.keys;
                long[] jArr = nodeSet.metadata;
                // length is the index of the last group to visit, two less than the metadata array
                // length; a metadata array shorter than two skips the walk.
                int length = jArr.length - 2;
                if (length >= 0) {
                    int i = 0;
                    // Walks every occupied slot of the set's metadata groups.
                    while (true) {
                        long j = jArr[i];
                        if (((~j << 7) & (j & (-9187201950435737472L))) != -9187201950435737472L) {
                            // Groups before the last read all 8 slots. At i == length, ~0 >>> 31
                            // is 1, so only 7 slots are read and the loop stops after that group.
                            int i2 = 8 - ((~(i - length)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A slot byte below 128 marks an occupied slot, whose key sits at
                                // index i * 8 + i3 in keys.
                                if ((j & 255) < 128) {
                                    ChangedContext changedContext = (ChangedContext) objArr[(i << 3) + i3];
                                    Iterator it2 = hashSet.iterator();
                                    while (it2.hasNext()) {
                                        ((Set) it2.next()).remove(changedContext.scopeKey());
                                    }
                                }
                                // Shifting by 8 brings the next slot's byte into the low bits.
                                j >>= 8;
                            }
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
            nodeSet.clear();
        }
    }
}
