package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Compose UI's AndroidComposeView: the Owner view of a layout node tree. */
public class AndroidViewsNode extends FrameLayout implements LayoutNodeBase {
    public AndroidViewsNode(Context context) {
        super(context);
    }
}
