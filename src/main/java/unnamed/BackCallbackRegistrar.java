/*
 * Registers one back-invoked callback with a platform dispatcher when enabled, and unregisters it
 * when disabled, using the priority fixed at construction. The callback object is created once in
 * the constructor and reused for every registration. The registered flag keeps both directions
 * idempotent, so repeated enable or disable calls make no extra dispatcher calls.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar extends BackCallbackHost {
    public final OnBackInvokedCallback callback;
    public boolean registered;
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public BackCallbackRegistrar(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // Exactly SDK level 33 gets a BackCallbackAdapter built with variant byte 1, and every
        // other level gets an AnimatedBackCallback; both are handed this instance.
        this.callback = Build.VERSION.SDK_INT == 33 ? new BackCallbackAdapter(this, (byte) 1) : new AnimatedBackCallback(this);
    }

    @Override
    public final void setEnabled(boolean isEnabled) {
        // Enabling while already registered, or disabling while not registered, matches neither
        // branch and leaves the dispatcher untouched.
        if (isEnabled && !this.registered) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.dispatcher;
            int priority = this.priority;
            OnBackInvokedCallback onBackInvokedCallback = this.callback;
            onBackInvokedDispatcher.registerOnBackInvokedCallback(priority, onBackInvokedCallback);
            this.registered = true;
            return;
        }
        if (!isEnabled && this.registered) {
            OnBackInvokedDispatcher onBackInvokedDispatcher2 = this.dispatcher;
            OnBackInvokedCallback onBackInvokedCallback2 = this.callback;
            onBackInvokedDispatcher2.unregisterOnBackInvokedCallback(onBackInvokedCallback2);
            this.registered = false;
        }
    }
}
