package unnamed;

/**
 * Stands in for androidx.activity's back-event input: while enabled, a platform back gesture
 * reaches onBack.
 */
public abstract class BackCallbackHost {
    public Runnable onBack;

    public abstract void setEnabled(boolean isEnabled);

    public final void dispatchBack() {
        Runnable handler = this.onBack;
        if (handler != null) {
            handler.run();
        }
    }
}
