package unnamed;

/** Stand-in for Compose's AndroidComposeView as the content-capture host under an invented name: measureAndLayout counts passes (TaggedRunnable tag 2). */
public class CaptureView extends android.widget.FrameLayout {
    public int layouts;

    public CaptureView(android.content.Context context) {
        super(context);
    }

    /** Stand-in for the semantics owner: root() is the root semantics node (none here). */
    public static final class SemanticsOwner {
        public final LayoutNodeKey rootNode = new LayoutNodeKey();

        /** The root semantics node: the root layout node (its id is the root's id). */
        public LayoutNodeKey getRootSemanticsNode() {
            return rootNode;
        }

        public Object root() {
            return null;
        }
    }

    public final SemanticsOwner semanticsOwner = new SemanticsOwner();
    public final SemanticsState semanticsState = new SemanticsState();

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    /** Adds an accessibility extra to a node's info: under key, the virtual id the node is ordered against. */
    public void appendInfo(int id, android.view.accessibility.AccessibilityNodeInfo info, String key) {
        SemanticsState.IdMap map = key.equals(semanticsState.beforeFlags) ? semanticsState.traversalBefore : semanticsState.traversalAfter;
        info.getExtras().putInt(key, map.indexOf(id));
    }

    public void measureAndLayout(boolean sendPointerUpdate) {
        layouts++;
    }

    /** The compose view's key handler: the key goes to the view's own onKeyDown/onKeyUp; answers whether it was handled. */
    public static Object dispatchKey(CaptureView view, android.view.KeyEvent event) {
        return Boolean.valueOf(event.dispatch(view, view.getKeyDispatcherState(), view));
    }

    /** Tasks to run outside a frame (last added runs first); OwnerRunnable 0 drains them. */
    public final TaskStack outOfFrameTasks = new TaskStack();
    public boolean hoverExitPending;
    public android.view.MotionEvent lastHoverEvent;
    public final AndroidViewsHandler androidViewsHandler = new AndroidViewsHandler(getContext());

    public AndroidViewsHandler getAndroidViewsHandler$ui() {
        return androidViewsHandler;
    }

    public void dispatchHoverExit(android.view.MotionEvent event) {
        dispatchGenericMotionEvent(event);
    }

    /** The root of what this view shows: the view itself (the plain renderer places its views in it). */
    public android.view.View getRoot() {
        return this;
    }

    /** Asks the root for a new layout pass. */
    public static void dispatchRoot(android.view.View root) {
        root.requestLayout();
    }

    /** The group holding the hosted Android views, with the maps between holders and their layout nodes. */
    public static final class AndroidViewsHandler extends android.widget.FrameLayout {
        public final java.util.HashMap layoutNodeToHolder = new java.util.HashMap();
        public final java.util.HashMap holderToLayoutNode = new java.util.HashMap();

        public AndroidViewsHandler(android.content.Context context) {
            super(context);
        }

        public java.util.HashMap getLayoutNodeToHolder() {
            return layoutNodeToHolder;
        }

        public java.util.HashMap getHolderToLayoutNode() {
            return holderToLayoutNode;
        }
    }
}
