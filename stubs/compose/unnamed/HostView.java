package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for Compose UI's AndroidViewHolder: the view that hosts an Android view inside the tree; refresh asks for a new layout. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }

    /** The hosted view follows the layout direction of the node it sits in. */
    public final void setParentLayoutDirection(LayoutDirection direction) {
        setLayoutDirection(direction == LayoutDirection.Rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void refresh() {
        requestLayout();
    }
}
