package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stands in for androidx.activity.result.ActivityResultLauncher, and with register for
 * androidx.activity.compose.rememberLauncherForActivityResult: the launcher is registered once
 * per composition slot with the activity of LocalContext, and results go to the latest callback.
 */
public abstract class Launcher {
    public abstract void launch2(Object input);

    public final void launch(Object input) {
        launch2(input);
    }

    public final void k0(Object input) {
        launch2(input);
    }

    public static final class Forward implements Callback {
        public EntryTransform target;

        @Override
        public final void onResult(Object result) {
            this.target.invoke(result);
        }
    }

    /**
     * Unlike the Compose library, which registers under a saved random key when the composition
     * enters and unregisters when it leaves, this stub registers during composition under a
     * counter key and never unregisters.
     */
    public static Launcher register(ActivityContract contract, EntryTransform onResult, ChangedContext composer, int changed) {
        Object forward = composer.rememberedValue();
        if (forward == EmptyHolder.EMPTY) {
            forward = new Forward();
            composer.updateRememberedValue(forward);
        }
        ((Forward) forward).target = onResult;
        Object launcher = composer.rememberedValue();
        if (launcher == EmptyHolder.EMPTY) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            while (!(context instanceof BaseComponentActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof BaseComponentActivity)) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            BaseComponentActivity activity = (BaseComponentActivity) context;
            launcher = activity.activityResultRegistry.register("activity_rq#" + activity.nextLocalRequestCode++, contract, (Forward) forward);
            composer.updateRememberedValue(launcher);
        }
        return (Launcher) launcher;
    }
}
