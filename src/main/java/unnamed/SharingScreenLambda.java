/*
 * Calls SharingActivity.SharingScreen with the captured changed flags plus bit 1, ignoring the
 * changed value passed to invoke.
 */
package unnamed;

import com.valsara.android.SharingActivity;

/** SharingActivity's content and the restart block of its SharingScreen. */
public final class SharingScreenLambda implements ComposeFunction {
    public final SharingActivity activity;
    public final int changed;

    public SharingScreenLambda(SharingActivity activity, int changed) {
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR-ing 1 sets the lowest bit of the captured flags, so 4 becomes 5.
        this.activity.SharingScreen(this.changed | 1, (ChangedContext) composer);
        return kotlin.Unit.INSTANCE;
    }
}
