/*
 * Captures every argument of Panels.panel so the call can be rerun later as a ComposeFunction.
 * invoke takes the ChangedContext from its first argument and forwards the stored values in their
 * original order.
 */
package unnamed;

import kotlin.Unit;

public final class ScreenWrapper implements ComposeFunction {
    public final UiModifier modifier;
    public final Callback2 title;
    public final Callback2 actions;
    public final ShapeSpec action;
    public final long containerColor;
    public final long contentColor;
    public final long titleColor;
    public final long actionColor;
    public final KeyedLambda content;
    /**
     * Changed flags from the original call. invoke ORs in bit 1 and passes the result through
     * ComposeHelpers.updateChangedFlags, so a stored 4 is passed on as 5.
     */
    public final int $$changed;

    public ScreenWrapper(UiModifier modifier, Callback2 title, Callback2 actions, ShapeSpec action, long containerColor,
            long contentColor, long titleColor, long actionColor, KeyedLambda content, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.actions = actions;
        this.action = action;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.titleColor = titleColor;
        this.actionColor = actionColor;
        this.content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is not read. A first argument that is not a ChangedContext throws
        // ClassCastException.
        ChangedContext changedContext = (ChangedContext) obj;
        int flags = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        Panels.panel(modifier, title, actions, action, containerColor, contentColor, titleColor, actionColor, content,
                changedContext, flags);
        return Unit.INSTANCE;
    }
}
