/*
 * Fills in the accessibility node info for one layout node: it hides the node when the owner's
 * semantics state says so, sets its parent to the nearest ancestor carrying semantics, and applies
 * traversal-before and traversal-after ordering when the node's id appears in the state's lists. A
 * traversal target resolves to a hosted Android view when one exists at that index, otherwise to a
 * virtual child of parentView.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SemanticsAccessibilityDelegate extends AccessibilityDelegate {

    public final CaptureView owner;
    public final LayoutNodeKey layoutNode;
    public final CaptureView parentView;

    public SemanticsAccessibilityDelegate(CaptureView owner, LayoutNodeKey layoutNode, CaptureView parentView) {
        super();
        this.owner = owner;
        this.layoutNode = layoutNode;
        this.parentView = parentView;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, ActionNames info) {
        AccessibilityNodeInfo nodeInfo = info.info;
        // The base delegate fills in defaults first, so the settings below override them.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        SemanticsState state = owner.semanticsState;
        if (state.isHidden()) {
            nodeInfo.setVisibleToUser(false);
        }
        // Nearest ancestor that carries semantics.
        LayoutNodeKey parent = layoutNode.getParent();
        while (parent != null && !parent.nodes.has(8)) {
            parent = parent.getParent();
        }
        Integer parentId = parent != null ? parent.id : null;
        if (parentId != null) {
            // The root semantics node and a missing ancestor both map to -1, which setParent takes
            // as parentView itself rather than a virtual child.
            parentId = parentId == owner.getSemanticsOwner().getRootSemanticsNode().id ? -1 : parentId;
        } else {
            parentId = -1;
        }
        info.parentIndex = parentId;
        nodeInfo.setParent(parentView, parentId);
        int id = layoutNode.id;
        // The position of this id in the list serves as the key for both the view lookup and the
        // virtual child id.
        int index = state.traversalBefore.indexOf(id);
        if (index != -1) {
            HostView view = LiveValueFactory.findView(owner.getAndroidViewsHandler$ui(), index);
            if (view != null) {
                nodeInfo.setTraversalBefore(view);
            } else {
                nodeInfo.setTraversalBefore(parentView, index);
            }
            // Extra info is appended only when a traversal target was set, using the flags that
            // match its direction.
            owner.appendInfo(id, nodeInfo, state.beforeFlags);
        }
        index = state.traversalAfter.indexOf(id);
        if (index != -1) {
            HostView afterView = LiveValueFactory.findView(owner.getAndroidViewsHandler$ui(), index);
            if (afterView != null) {
                nodeInfo.setTraversalAfter(afterView);
            } else {
                nodeInfo.setTraversalAfter(parentView, index);
            }
            owner.appendInfo(id, nodeInfo, state.afterFlags);
        }
    }
}
