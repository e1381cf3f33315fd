/*
 * Reports focus semantics for this node's view: it is ready when the node is attached and the view
 * or a descendant is focusable, and a message is added when a focused view exists.
 */
package unnamed;

import android.view.View;

public final class FocusableNode extends EventTarget implements FocusSemantics {
    @Override
    public final void applySemantics(Listener listener) {
        View asView = BinaryFieldOps.asView(this);
        listener.setReady(node.isAttached && BinaryFieldOps.asView(this).hasFocusable());
        View findFocus = asView.findFocus();
        if (findFocus != null) {
            listener.onMessage(FocusHelper.createMessage(findFocus, asView));
        }
    }
}
