/*
 * Defers building a view-holder node until invoked, then returns that node's layout node. Each
 * invoke builds a fresh node from the stored constructor arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeProvider extends LambdaBase implements Producer {
    public final Context context;
    public final ReplyParser parser;
    public final CompositionParent measurer;
    public final StateRegistry owner;
    public final int index;
    public final View view;

    public LayoutNodeProvider(Context context, ReplyParser replyParser, CompositionParent compositionParent, StateRegistry stateRegistry, int index, View view) {
        super(0);
        this.context = context;
        this.parser = replyParser;
        this.measurer = compositionParent;
        this.owner = stateRegistry;
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // The stored view must be an OwnerView; any other view makes this cast throw
        // ClassCastException.
        OwnerView ownerView = (OwnerView) view;
        return new ViewHolderNode(this.context, this.parser, this.measurer, this.owner, this.index, ownerView).getLayoutNode();
    }
}
