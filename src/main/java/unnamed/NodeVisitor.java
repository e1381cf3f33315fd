/*
 * Walks trees of EventTarget nodes that carry kind bit 16, using an ObjectList as a manual stack
 * instead of recursion. visitNodes calls onVisit on each ObserverNode reached from a start node.
 * visitLocalDescendants starts at the parent of a layout node's head and follows its nextNode
 * chain, looking for an ObserverNode that reports isObserving; when it finds one, it marks the hit
 * result and returns true. Both methods share one descent rule: a container's single matching
 * child is followed directly, while two or more matching children are pushed onto the stack.
 * getNodeKind reports 16, and hit dispatch is forwarded unchanged to the layout node key.
 */
package unnamed;

public final class NodeVisitor implements VisitStrategy {
    @Override
    public final boolean visitNodes(EventTarget node) {
        EventTarget next = node;
        ObjectList pending = null;
        while (true) {
            if (next == null) {
                // The walk ends here when no node is left; this method has no path that returns
                // true.
                return false;
            }
            if (!(next instanceof ObserverNode)) {
                // A node is descended into only if its own kind mask has bit 16 and it is a
                // ChildContainerNode. Any other non-observer node is dropped, and the next pending
                // node is taken.
                if (((next.kindMask & 16) != 0) && (next instanceof ChildContainerNode)) {
                    EventTarget child = ((ChildContainerNode) next).childHead;
                    int i = 0;
                    while (child != null) {
                        if ((child.kindMask & 16) != 0) {
                            i++;
                            // The first matching child becomes next directly. When a second match
                            // appears, that first child is pushed as well, so if children a, b and
                            // c all match, the stack holds a, b, c and next is null.
                            if (i == 1) {
                                next = child;
                            } else {
                                if (pending == null) {
                                    // The stack is created with room for 16 entries, and only once
                                    // some container has two matching children.
                                    pending = new ObjectList(new EventTarget[16]);
                                }
                                if (next != null) {
                                    pending.add(next);
                                    next = null;
                                }
                                pending.add(child);
                            }
                        }
                        child = child.nextNode;
                    }
                    // A single matching child is visited directly without using the buffer
                    if (i == 1) {
                        continue;
                    }
                }
            } else {
                ((ObserverNode) next).onVisit();
            }
            // The next node is taken from the pending stack; a null result ends the loop at the
            // check at the top.
            next = Bits.popOrNull(pending);
        }
    }

    @Override
    public final int getNodeKind() {
        return 16;
    }

    @Override
    public final void dispatchHit(LayoutNodeKey layoutNodeKey, long position, HitResult hitResult, int type, boolean z) {
        layoutNodeKey.dispatch(position, hitResult, type, z);
    }

    @Override
    public final boolean shouldHitChildren(LayoutNodeKey layoutNodeKey) {
        return true;
    }

    @Override
    public final boolean visitLocalDescendants(HitResult hitResult, LayoutNodeKey layoutNodeKey) {
        NodeChain nodeChain = layoutNodeKey.nodes;
        // getClass() throws NullPointerException if nodes is null, before any search starts.
        nodeChain.getClass();
        EventTarget headOf = nodeChain.headOf(NodeKinds.mask(16));
        // Nothing is searched unless a head with kind bit 16 exists and is attached. Its parent
        // must also be attached, or Check.fail is called.
        if (headOf != null && headOf.isAttached) {
            if (!headOf.parent.isAttached) {
                Check.fail("visitLocalDescendants called on an unattached node");
            }
            EventTarget start = headOf.parent;
            // The chain is scanned only when the start node's aggregateMask has bit 16 set.
            if ((start.aggregateMask & 16) != 0) {
                for (EventTarget current = start; current != null; current = current.nextNode) {
                    if ((current.kindMask & 16) != 0) {
                        EventTarget next = current;
                        ObjectList pending = null;
                        while (next != null) {
                            if (!(next instanceof ObserverNode)) {
                                if (((next.kindMask & 16) != 0) && (next instanceof ChildContainerNode)) {
                                    EventTarget child = ((ChildContainerNode) next).childHead;
                                    int i = 0;
                                    while (child != null) {
                                        if ((child.kindMask & 16) != 0) {
                                            i++;
                                            if (i == 1) {
                                                next = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new ObjectList(new EventTarget[16]);
                                                }
                                                if (next != null) {
                                                    pending.add(next);
                                                    next = null;
                                                }
                                                pending.add(child);
                                            }
                                        }
                                        child = child.nextNode;
                                    }
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                            } else if (((ObserverNode) next).isObserving()) {
                                // On the first ObserverNode that is observing, stop is set to the
                                // index of the last hit (a hit list of size 3 gives 2) and true is
                                // returned, which ends the whole search.
                                hitResult.stop = hitResult.hits.size - 1;
                                return true;
                            }
                            next = Bits.popOrNull(pending);
                        }
                    }
                }
            }
        }
        return false;
    }
}
