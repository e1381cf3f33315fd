package unnamed;

/** Stand-in for Compose's AndroidComposeView as the content-capture host under an invented name: measureAndLayout counts passes (TaggedRunnable tag 2). */
public class CaptureView extends android.widget.FrameLayout {
    public int layouts;

    public CaptureView(android.content.Context context) {
        super(context);
    }

    /** Stand-in for the semantics owner: root() is the root semantics node (none here). */
    public static final class SemanticsOwner {
        public Object root() {
            return null;
        }
    }

    public SemanticsOwner getSemanticsOwner() {
        return new SemanticsOwner();
    }

    public void measureAndLayout(boolean sendPointerUpdate) {
        layouts++;
    }

    /** The compose view's key handler: the key goes to the view's own onKeyDown/onKeyUp; answers whether it was handled. */
    public static Object dispatchKey(CaptureView view, android.view.KeyEvent event) {
        return Boolean.valueOf(event.dispatch(view, view.getKeyDispatcherState(), view));
    }
}
