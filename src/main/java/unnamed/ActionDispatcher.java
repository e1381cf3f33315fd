/*
 * Bundles eight small actions into one invokable object: the kind byte chosen at construction
 * selects the branch that invoke runs, and the two Object fields carry that branch's inputs, cast
 * to the types it expects. The branches cover key dispatch, refreshing accessibility bounds after
 * a scroll, computing a layer's bounds, queueing a registry entry, filling a capture holder,
 * visiting nodes, applying semantics along a node chain, and applying a layer transform. Most
 * branches return Unit, while key dispatch and the bounds branch return their own result. A caller
 * must pair each kind with matching argument types, or the cast in that branch throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.graphics.Rect;
import android.view.KeyEvent;

public final class ActionDispatcher extends LambdaBase implements Callback {
    /**
     * Selects the branch in invoke; any value outside 0 to 7 falls through to the layer transform
     * branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(Object obj, Object obj2, byte b) {
        super(0);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // Stays null when the bounds branch finds no attached layer, and is then returned as is.
        Message result = null;
        // Set to 1 in the default branch only when the clip flag flips.
        int changed = 0;
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return CaptureView.dispatchKey((CaptureView) this.first, (KeyEvent) this.second);
            case 1: {
                ScrollObservation observation = (ScrollObservation) this.first;
                AccessibilityTracker spanHolder = (AccessibilityTracker) this.second;
                ScrollAxis horizontalAxis = observation.horizontal;
                ScrollAxis verticalAxis = observation.vertical;
                Float f = observation.lastHorizontal;
                Float f2 = observation.lastVertical;
                float deltaX;
                float deltaY;
                // Delta is the current axis position minus the last one recorded, e.g. last 10 and
                // now 25 give 15; a missing axis or a missing previous value counts as no
                // movement.
                if (horizontalAxis != null && f != null) {
                    deltaX = ((Number) horizontalAxis.position.invoke()).floatValue() - f.floatValue();
                } else {
                    deltaX = 0.0f;
                }
                if (verticalAxis != null && f2 != null) {
                    deltaY = ((Number) verticalAxis.position.invoke()).floatValue() - f2.floatValue();
                } else {
                    deltaY = 0.0f;
                }
                // Only actual movement refreshes bounds and sends notifications; the positions are
                // recorded below either way.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int viewId = spanHolder.semanticsIdToViewId(observation.semanticsId);
                    NodeWithBounds firstNode = (NodeWithBounds) spanHolder.currentNodes().get(spanHolder.firstTrackedId);
                    if (firstNode != null) {
                        // An IllegalStateException while refreshing the first tracked node's
                        // bounds is swallowed, so the second node and the notifications still run.
                        try {
                            NodeInfo firstInfo = spanHolder.firstTrackedInfo;
                            if (firstInfo != null) {
                                Rect bounds = spanHolder.boundsOf(firstNode);
                                firstInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    NodeWithBounds secondNode = (NodeWithBounds) spanHolder.currentNodes().get(spanHolder.secondTrackedId);
                    if (secondNode != null) {
                        try {
                            NodeInfo secondInfo = spanHolder.secondTrackedInfo;
                            if (secondInfo != null) {
                                Rect bounds2 = spanHolder.boundsOf(secondNode);
                                secondInfo.info.setBoundsInScreen(bounds2);
                            }
                        } catch (IllegalStateException ignored2) {
                        }
                    }
                    // Redraws the host view once the tracked bounds may have changed.
                    spanHolder.view.invalidate();
                    NodeWithBounds scrolledNode = (NodeWithBounds) spanHolder.currentNodes().get(viewId);
                    LayoutNodeKey layoutNode;
                    if (scrolledNode != null) {
                        SemanticsEntry entry = scrolledNode.node;
                        // Axes are stored under the view id, and the subtree is reported changed,
                        // only when the scrolled node still has a layout node.
                        if (entry != null && (layoutNode = entry.layoutNode) != null) {
                            if (horizontalAxis != null) {
                                spanHolder.horizontalAxes.put(viewId, horizontalAxis);
                            }
                            if (verticalAxis != null) {
                                spanHolder.verticalAxes.put(viewId, verticalAxis);
                            }
                            spanHolder.notifySubtreeChanged(layoutNode);
                        }
                    }
                }
                // Recording the current positions after the comparison makes the next call measure
                // movement from this point.
                if (horizontalAxis != null) {
                    observation.lastHorizontal = (Float) horizontalAxis.position.invoke();
                }
                if (verticalAxis != null) {
                    observation.lastVertical = (Float) verticalAxis.position.invoke();
                }
                return done;
            }
            case 2: {
                Callback callback = (Callback) this.first;
                Message provided;
                // A non-null message from the callback takes priority over the layer's own bounds.
                if (callback != null && (provided = (Message) callback.invoke()) != null) {
                    return provided;
                }
                LayerNode layerNode = (LayerNode) this.second;
                // A detached layer yields null instead of bounds.
                if (!layerNode.getNode().isAttached) {
                    layerNode = null;
                }
                if (layerNode != null) {
                    // Builds a rectangle at offset 0 with the layer's size converted through
                    // toSize.
                    result = MathUtils.fromOffsetAndSize(0L, ComposeUtils.toSize(layerNode.size));
                }
                return result;
            }
            case 3:
                ((ListenerRegistry) this.first).pending.add((RegistryEntry) this.second);
                return done;
            // Cases 4 and 5 both fill the holder's value, from a lookup with the default marker or
            // from the node's current value.
            case 4:
                ((CapturePattern) this.first).value = Constants.lookup((NodeSource) this.second, DefaultMarker.INSTANCE);
                return done;
            case 5:
                ((CapturePattern) this.first).value = ((ValueNode) this.second).currentValue();
                return done;
            case 6:
                Object visitor = this.first;
                ((NodeVisitor) visitor).visitNodes((EventTarget) this.second);
                return done;
            case 7: {
                // Walks from the tail toward the head through parentNode; for each node whose
                // kinds has bit 8 set, it traverses the delegates depth first and applies every
                // SemanticsModifier to the receiver's current configuration.
                NodeChain chain = ((LayoutNodeKey) this.first).nodes;
                CapturePattern receiver = (CapturePattern) this.second;
                // Only walk the chain when some node carries semantics
                if ((((EventTarget) chain.head).childKinds & 8) != 0) {
                    for (EventTarget node = (TailNode) chain.tail; node != null; node = node.parentNode) {
                        if ((node.kinds & 8) != 0) {
                            EventTarget eventTarget = node;
                            ObjectList objectList = null;
                            while (eventTarget != null) {
                                if (eventTarget instanceof SemanticsModifier) {
                                    SemanticsModifier semanticsModifier = (SemanticsModifier) eventTarget;
                                    // Merging puts a fresh configuration into the receiver, so
                                    // later modifiers write into it rather than into the earlier
                                    // one.
                                    if (semanticsModifier.shouldMergeDescendants()) {
                                        SemanticsPropertyReceiver config = new SemanticsPropertyReceiver();
                                        receiver.value = config;
                                        config.isMerging = true;
                                    }
                                    // Clearing marks whatever configuration the receiver holds at
                                    // this point, so it must be non-null when no merge created
                                    // one.
                                    if (semanticsModifier.shouldClearDescendants()) {
                                        ((SemanticsPropertyReceiver) receiver.value).isClearing = true;
                                    }
                                    semanticsModifier.applySemantics((SemanticsPropertyReceiver) receiver.value);
                                } else if ((eventTarget.kinds & 8) != 0 && eventTarget instanceof SemanticsNodeBase) {
                                    EventTarget child = ((SemanticsNodeBase) eventTarget).delegate;
                                    int count = 0;
                                    // Counts delegate children with bit 8; a single one is
                                    // followed directly, while from the second on they go onto the
                                    // list, together with the first one held in eventTarget.
                                    for (; child != null; child = child.nextNode) {
                                        if ((child.kinds & 8) != 0) {
                                            if (++count == 1) {
                                                eventTarget = child;
                                            } else {
                                                if (objectList == null) {
                                                    objectList = new ObjectList(new EventTarget[16]);
                                                }
                                                if (eventTarget != null) {
                                                    objectList.add(eventTarget);
                                                    eventTarget = null;
                                                }
                                                objectList.add(child);
                                            }
                                        }
                                    }
                                    // Exactly one child means the inner loop continues with it and
                                    // skips the pop.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next target comes from the pending list, and the
                                // inner loop ends once that gives null.
                                eventTarget = Bits.popOrNull(objectList);
                            }
                        }
                    }
                }
                return done;
            }
            default: {
                EntryTransform transform = (EntryTransform) this.first;
                // The scope is shared, so the transform writes into the same object on each call
                // and its values are read right after.
                LayerScope scope = LayerNode.SHARED_SCOPE;
                transform.invoke(scope);
                LayerNode layerNode2 = (LayerNode) this.second;
                boolean sameShape = Intrinsics.areEqual(layerNode2.shape, scope.shape);
                boolean nodeClip = layerNode2.clip;
                boolean scopeClip = scope.clip;
                // The shape test uses areEqual, so two null shapes count as the same.
                if (nodeClip != scopeClip) {
                    changed = 1;
                }
                if (!sameShape || changed != 0) {
                    layerNode2.shape = scope.shape;
                    layerNode2.clip = scopeClip;
                    // The layer is invalidated only if it was measured before and either the clip
                    // flipped or, with clipping on, the shape changed; e.g. node clip false, scope
                    // clip true and the same shape give changed 1, which invalidates a measured
                    // layer.
                    if (layerNode2.measured && (changed != 0 || scopeClip && !sameShape)) {
                        layerNode2.layoutNode.invalidateLayer();
                    }
                }
                // Set only after the comparison, so the first call stores the values without
                // invalidating.
                layerNode2.measured = true;
                // The outline is rebuilt on every call from the scope's shape, size, layout
                // direction and density.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                return done;
            }
        }
    }
}
