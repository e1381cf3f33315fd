/*
 * Turns each composition pass into ordinary Android widgets inside a LinearLayout, whereas
 * Compose's AndroidComposeView measures, lays out and draws its node tree itself in one view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose UI's AndroidComposeView and Recomposer: one per activity (window). A pass
 * runs the whole content through the window's ChangedContext; any state change (LiveValue)
 * schedules one new pass of every window on the main looper. After each pass the node tree
 * becomes Android views: column -> vertical LinearLayout, row -> horizontal LinearLayout, box ->
 * FrameLayout, text -> TextView, button/item -> Button (an item holding a checkbox -> CheckBox with
 * that checkbox's value), field -> EditText (edits call the node's
 * Function1 with the new String), checkbox/switch/radio -> CheckBox/Switch/RadioButton, progress
 * -> ProgressBar, icon/image -> ImageView, dialog -> a framed group at the top of the window, menu
 * -> its items inline while its value is not FALSE, view (AndroidView) -> the View in its value.
 * Views are kept per node between passes.
 */
public final class ComposeRenderer {
    /** The window whose content is being composed, or null between passes. */
    public static ComposeRenderer current;
    private static final ArrayList<ComposeRenderer> windows = new ArrayList<>();
    private static final Runnable PASS = ComposeRenderer::recomposeAll;
    private static Handler handler;

    public final Activity activity;
    public Object content;
    public final ChangedContext composer;
    public final UiNode rootNode = new UiNode("column");
    public final LinearLayout rootView;
    private boolean binding;

    private ComposeRenderer(Activity activity, Object content) {
        this.activity = activity;
        this.content = content;
        this.composer = new ChangedContext(this);
        this.rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
    }

    /** setContent: composes content into the activity now and after every state change. */
    public static ComposeRenderer setContent(Activity activity, Object content) {
        ComposeRenderer window = null;
        synchronized (windows) {
            for (ComposeRenderer w : windows) {
                if (w.activity == activity) {
                    window = w;
                }
            }
            if (window == null) {
                window = new ComposeRenderer(activity, content);
                windows.add(window);
            }
        }
        window.content = content;
        activity.setContentView(window.rootView);
        window.compose();
        return window;
    }

    /**
     * Asks for one new pass of every window on the main looper (once until it runs; a pass the
     * looper dropped unrun, as a test's end does, is asked for again).
     */
    public static void schedule() {
        synchronized (windows) {
            if (windows.isEmpty()) {
                return;
            }
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // A pass is posted to a Handler on the main looper, not awaited from a frame clock as
            // Compose's Recomposer does, so passes are not tied to display frames.
            if (!handler.hasCallbacks(PASS)) {
                handler.post(PASS);
            }
        }
    }

    private static void recomposeAll() {
        ArrayList<ComposeRenderer> copy;
        synchronized (windows) {
            // A window is dropped only once its activity is destroyed and a pass runs, while
            // Compose disposes a view's composition when that view is detached.
            windows.removeIf(w -> w.activity.isDestroyed());
            copy = new ArrayList<>(windows);
        }
        for (ComposeRenderer w : copy) {
            w.compose();
        }
    }

    public final void compose() {
        ComposeRenderer previous = current;
        current = this;
        try {
            composer.beginPass(rootNode, ComposeContext.EMPTY);
            ((Function2) content).invoke(composer, 1);
            composer.endPass();
        } finally {
            current = previous;
        }
        render();
    }

    // ---- nodes to views ----

    private void render() {
        UiNode tree = composer.nodeTree();
        ArrayList<UiNode> dialogs = new ArrayList<>();
        // Dialog nodes are lifted out of the tree and stacked above the content in this same
        // window, whereas Compose's Dialog shows its content in a separate platform dialog window.
        takeDialogs(tree, dialogs);
        ArrayList<View> top = new ArrayList<>();
        for (UiNode d : dialogs) {
            top.add(view(d));
        }
        top.add(view(tree));
        binding = true;
        try {
            setChildren(rootView, top);
        } finally {
            binding = false;
        }
    }

    private static void takeDialogs(UiNode node, List<UiNode> out) {
        for (int i = 0; i < node.children.size(); i++) {
            UiNode child = node.children.get(i);
            if ("dialog".equals(child.kind)) {
                node.children.remove(i--);
                out.add(child);
            }
            takeDialogs(child, out);
        }
    }

    private static Class<?> viewClass(UiNode n) {
        switch (n.kind) {
            case "text":
                return TextView.class;
            case "item":
                return mark(n) != null ? CheckBox.class : Button.class;
            case "button":
            case "menuitem":
                return Button.class;
            case "field":
                return EditText.class;
            case "checkbox":
                return CheckBox.class;
            case "switch":
                return Switch.class;
            case "radio":
                return RadioButton.class;
            case "progress":
                return ProgressBar.class;
            case "icon":
            case "image":
                return ImageView.class;
            case "box":
                return FrameLayout.class;
            case "spacer":
            case "divider":
                return View.class;
            default:
                return n.children.isEmpty() && n.text != null ? TextView.class : LinearLayout.class;
        }
    }

    private View view(UiNode n) {
        if (n.value instanceof View && "view".equals(n.kind)) {
            n.view = (View) n.value;
            return n.view;
        }
        Class<?> want = viewClass(n);
        View v = n.view;
        if (v == null || v.getClass() != want) {
            v = make(want);
            n.view = v;
        }
        bind(n, v);
        return v;
    }

    private View make(Class<?> c) {
        if (c == TextView.class) {
            return new TextView(activity);
        } else if (c == Button.class) {
            return new Button(activity);
        } else if (c == EditText.class) {
            EditText e = new EditText(activity);
            e.addTextChangedListener(new Watcher(e));
            return e;
        } else if (c == CheckBox.class) {
            return new CheckBox(activity);
        } else if (c == Switch.class) {
            return new Switch(activity);
        } else if (c == RadioButton.class) {
            return new RadioButton(activity);
        } else if (c == ProgressBar.class) {
            return new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        } else if (c == ImageView.class) {
            return new ImageView(activity);
        } else if (c == FrameLayout.class) {
            return new FrameLayout(activity);
        } else if (c == LinearLayout.class) {
            return new LinearLayout(activity);
        }
        return new View(activity);
    }

    private void bind(UiNode n, View v) {
        v.setTag(n);
        v.setEnabled(n.enabled);
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            String text = n.text == null ? "" : n.text;
            if (!text.contentEquals(e.getText())) {
                boolean was = binding;
                binding = true;
                e.setText(text);
                e.setSelection(text.length());
                binding = was;
            }
            e.setHint(childText(n));
            int type = Boolean.TRUE.equals(n.value) ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT;
            if (e.getInputType() != type) {
                e.setInputType(type);
            }
        } else if (v instanceof CompoundButton) {
            CompoundButton b = (CompoundButton) v;
            b.setChecked(Boolean.TRUE.equals(checked(n)));
            b.setText(n.allText());
            b.setOnClickListener(x -> {
                UiNode node = (UiNode) x.getTag();
                boolean checked = ((CompoundButton) x).isChecked();
                ((CompoundButton) x).setChecked(Boolean.TRUE.equals(checked(node)));
                act(node.action, checked);
            });
        } else if (v instanceof Button) {
            ((Button) v).setText(n.allText());
            v.setOnClickListener(x -> act(((UiNode) x.getTag()).action, null));
        } else if (v instanceof TextView) {
            ((TextView) v).setText(n.text == null ? "" : n.text);
            clickable(n, v);
        } else if (v instanceof ProgressBar) {
            ProgressBar p = (ProgressBar) v;
            p.setIndeterminate(!(n.value instanceof Number));
            if (n.value instanceof Number) {
                p.setMax(100);
                p.setProgress((int) (((Number) n.value).floatValue() * 100));
            }
        } else if (v instanceof ImageView) {
            v.setContentDescription(n.text);
            clickable(n, v);
        } else if (v instanceof ViewGroup) {
            if (v instanceof LinearLayout) {
                ((LinearLayout) v).setOrientation("row".equals(n.kind) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            }
            if ("dialog".equals(n.kind) && v.getBackground() == null) {
                GradientDrawable frame = new GradientDrawable();
                frame.setColor(0xFFFFFFFF);
                frame.setStroke(2, 0xFF000000);
                v.setBackground(frame);
                v.setPadding(16, 16, 16, 16);
            }
            // A dialog's or menu's action is its onDismiss, not a click.
            if (!"dialog".equals(n.kind) && !"menu".equals(n.kind)) {
                clickable(n, v);
            }
            ArrayList<View> kids = new ArrayList<>();
            for (UiNode c : n.children) {
                // A menu whose value is FALSE is left out and any other menu shows inline here,
                // while Compose's DropdownMenu shows its items in a popup.
                if (!("menu".equals(c.kind) && Boolean.FALSE.equals(c.value))) {
                    kids.add(view(c));
                }
            }
            setChildren((ViewGroup) v, kids);
        }
    }

    /** An item's checkbox (its mark), or null. */
    private static UiNode mark(UiNode n) {
        for (UiNode c : n.children) {
            if ("item".equals(n.kind) && "checkbox".equals(c.kind)) {
                return c;
            }
        }
        return null;
    }

    /** The checked value a compound button shows: an item's from its checkbox, the others' own. */
    private static Object checked(UiNode n) {
        UiNode mark = mark(n);
        return mark != null ? mark.value : n.value;
    }

    private static String childText(UiNode n) {
        StringBuilder sb = new StringBuilder();
        for (UiNode c : n.children) {
            String t = c.allText();
            if (!t.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(t);
            }
        }
        return sb.toString();
    }

    private void clickable(UiNode n, View v) {
        if (n.action instanceof Function0 || n.action instanceof Runnable) {
            v.setOnClickListener(x -> act(((UiNode) x.getTag()).action, null));
        } else if (v.hasOnClickListeners()) {
            v.setOnClickListener(null);
            v.setClickable(false);
        }
    }

    private static void act(Object action, Object arg) {
        if (action instanceof Function1) {
            ((Function1) action).invoke(arg);
        } else if (action instanceof Function0) {
            ((Function0) action).invoke();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }

    private static void setChildren(ViewGroup g, List<View> views) {
        boolean same = g.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = g.getChildAt(i) == views.get(i);
        }
        if (same) {
            return;
        }
        g.removeAllViews();
        // A row shares its width among its children, so that every one of them shows.
        boolean row = g instanceof LinearLayout && ((LinearLayout) g).getOrientation() == LinearLayout.HORIZONTAL;
        for (View v : views) {
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            // Compose's Row instead gives each child its own measured width unless a weight
            // modifier asks otherwise.
            if (row) {
                g.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                g.addView(v);
            }
        }
    }

    /** Hands a user's edit to the field's onValueChange (Function1 taking the new String). */
    private final class Watcher implements TextWatcher {
        private final EditText edit;

        Watcher(EditText edit) {
            this.edit = edit;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!binding && edit.getTag() instanceof UiNode) {
                act(((UiNode) edit.getTag()).action, s.toString());
            }
        }
    }

    /** Compose's owner of a node (obfuscated F() is measureAndLayout): the plain renderer lays out views at each pass, so nothing is pending. */
    public static final class Owner {
        public static final Owner INSTANCE = new Owner();

        public final void F() {
        }
    }
}
