package unnamed;

/** Stand-in for Compose UI's AndroidViewHolder: the group that hosts an Android view in a composition; callback is its pending update. */
public class ViewGroupNode extends android.widget.FrameLayout {
    public EntryTransform callback;

    public ViewGroupNode(android.content.Context context) {
        super(context);
    }
}
