package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for Compose UI's AndroidViewHolder: the view that hosts an Android view inside the tree; refresh asks for a new layout. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }

    public void refresh() {
        requestLayout();
    }
}
