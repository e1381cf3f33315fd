package unnamed;

import kotlin.Unit;

/** Kind 3: the launcher menu's trailing mark for "containers", a checkbox showing the value. */
public final class ContainersLabel implements SuspendFunction2 {
    public final byte kind;
    public final boolean checked;

    public ContainersLabel(byte kind, boolean checked) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Widgets.leaf(composer, "checkbox", null, null, false, Boolean.valueOf(checked), null);
        return Unit.INSTANCE;
    }
}
