package unnamed;

import android.content.Context;

import kotlin.Unit;

/** Kind 0: flips the launcher preference "containers" (prefs "launcher") from its shown value and closes the menu. */
public final class ContainersToggleAction implements Producer {
    public final byte kind;
    public final Context context;
    public final StateValue state;
    public final boolean containers;

    public ContainersToggleAction(byte kind, Context context, StateValue state, boolean containers) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.containers = containers;
    }

    @Override
    public final Object invoke() {
        context.getSharedPreferences("launcher", 0).edit().putBoolean("containers", !containers).apply();
        // Closing the menu composes it again; the preference is read anew then.
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
