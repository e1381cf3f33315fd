package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Stands in for androidx.activity.ComponentActivity: a plain android.app.Activity that owns a
 * lifecycle, a view model store kept across configuration changes, and an activity result
 * registry whose launchers call startActivityForResult / requestPermissions and hand the results
 * to their callbacks.
 */
public class BaseComponentActivity extends Activity implements iv1 {
    public final OwnerLifecycle lifecycleRegistry = new OwnerLifecycle(this, true);
    public final ActivityRegistry activityResultRegistry = new ActivityRegistry(this);
    public HashMap viewModelStore;
    public int nextLocalRequestCode;

    public final OwnerLifecycle g() {
        return this.lifecycleRegistry;
    }

    public final ActivityRegistry getActivityResultRegistry() {
        return this.activityResultRegistry;
    }

    /** registerForActivityResult: keys follow registration order, so a recreated activity gets the same ones. */
    public final ActivityLauncher registerLauncher(Callback callback, ActivityContract contract) {
        return this.activityResultRegistry.register("activity_rq#" + this.nextLocalRequestCode++, contract, callback);
    }

    public final HashMap getViewModelStore() {
        if (this.viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            this.viewModelStore = kept instanceof HashMap ? (HashMap) kept : new HashMap();
        }
        return this.viewModelStore;
    }

    public final BaseComponentActivity getDefaultViewModelProviderFactory() {
        return this;
    }

    /**
     * Returns the Application itself, where ComponentActivity returns a CreationExtras holding it
     * among other keys.
     */
    public final Object getDefaultViewModelCreationExtras() {
        return getApplication();
    }

    /** The default factory: a constructor taking the Application (extras) if there is one, else the no-argument one. */
    public final Object create(Class modelClass, Object extras) {
        try {
            for (Constructor c : modelClass.getDeclaredConstructors()) {
                Class[] types = c.getParameterTypes();
                // Only a lone parameter matching the extras is tried, so a model that needs a
                // SavedStateHandle, which androidx's SavedStateViewModelFactory supplies, ends in
                // the RuntimeException below.
                if (types.length == 1 && extras != null && types[0].isInstance(extras)) {
                    c.setAccessible(true);
                    return c.newInstance(extras);
                }
            }
            Constructor c = modelClass.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        // Hands back the bare map, where androidx keeps its store and any custom instance in a
        // NonConfigurationInstances holder.
        return this.viewModelStore;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The last non-configuration instance is only there until the activity resumes.
        getViewModelStore();
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
        if (!isChangingConfigurations() && this.viewModelStore != null) {
            // ViewModelStore.clear: each model's onCleared, where it has one.
            for (Object model : this.viewModelStore.values()) {
                try {
                    // getMethod sees public methods only, so a model that keeps ViewModel's
                    // protected onCleared is not called here, unlike ViewModelStore.clear.
                    model.getClass().getMethod("onCleared").invoke(model);
                } catch (NoSuchMethodException ignored) {
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
            this.viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.activityResultRegistry.deliver(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intent data = new Intent().putExtra(ResultContract.EXTRA_PERMISSIONS, permissions).putExtra(ResultContract.EXTRA_GRANTS, grantResults);
        if (!this.activityResultRegistry.deliver(requestCode, RESULT_OK, data)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
