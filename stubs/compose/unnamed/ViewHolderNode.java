package unnamed;

import android.content.Context;

/** Stand-in for Compose UI's ViewFactoryHolder: hosts the owner's view; its layout node is a "view" node placing that view. */
public final class ViewHolderNode extends ViewGroupNode {
    public final OwnerView ownerView;
    public final int index;

    public ViewHolderNode(Context context, ReplyParser parser, CompositionParent parent, StateRegistry registry, int index, OwnerView ownerView) {
        super(context);
        this.ownerView = ownerView;
        this.index = index;
    }

    public final UiNode getLayoutNode() {
        UiNode node = new UiNode("view");
        node.value = ownerView;
        return node;
    }
}
