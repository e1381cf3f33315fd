package unnamed;

import android.view.View;
import java.util.ArrayList;

/**
 * The plain node the Compose stand-in builds instead of LayoutNode: kind (column, row, box, text,
 * button, field, checkbox, switch, radio, dialog, menu, item, progress, icon, ...), its text,
 * enabled state, value (checked flag, field password flag, progress fraction, menu expanded
 * flag), action (Function0 click or Function1 change callback) and children. ComposeRenderer turns
 * the tree into Android views; view is the view made for this node last time.
 */
public final class UiNode {
    public static final Object COMPANION = new Object();
    public String kind;
    public String text;
    public boolean enabled = true;
    public Object value;
    public Object action;
    public Object modifier;
    public Object policy;
    public ArrayList<UiNode> children = new ArrayList<>();
    public View view;

    public UiNode(String kind) {
        this.kind = kind;
    }

    /** Applies a value from a node setter: NodeParts write themselves, other values are kept by type. */
    public final void put(Object part) {
        if (part instanceof NodePart) {
            ((NodePart) part).applyTo(this);
        } else if (part instanceof LayoutPolicy) {
            policy = part;
            byte k = ((LayoutPolicy) part).kind;
            kind = k == LayoutPolicy.ROW ? "row" : k == LayoutPolicy.BOX ? "box" : "column";
        } else if (part instanceof UiModifier) {
            modifier = part;
            Runnable click = Modifiers.clickAction((UiModifier) part);
            if (click != null) {
                action = click;
            }
        }
    }

    /** The text of this node and its descendants, joined by spaces (a button's label). */
    public final String allText() {
        StringBuilder sb = new StringBuilder();
        collectText(sb);
        return sb.toString();
    }

    private void collectText(StringBuilder sb) {
        if (text != null && !text.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(text);
        }
        for (UiNode child : children) {
            child.collectText(sb);
        }
    }

    @Override
    public String toString() {
        return kind + (text != null ? "(" + text + ")" : "") + (children.isEmpty() ? "" : children.toString());
    }
}
