/*
 * Composition callback that draws the capture activity's icon button with the icon, label, enabled
 * flag and click task captured at construction. Each call forces bit 0 of the stored changed bits,
 * normalizes them with updateChangedFlags and passes them with the composer to IconButton,
 * returning Unit.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.CaptureActivity;

public final class CaptureStateFunction implements SuspendFunction2 {
    public final CaptureActivity activity;
    public final int iconRes;
    public final String label;
    public final boolean enabled;
    public final Task onClick;
    public final int changed;

    public CaptureStateFunction(CaptureActivity activity, int iconRes, String label, boolean enabled, Task onClick, int changed) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangedContext changedContext = (ChangedContext) obj;
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        this.activity.IconButton(this.iconRes, this.label, this.enabled, this.onClick, changedContext, flags);
        return Unit.INSTANCE;
    }
}
