package unnamed;

import android.window.OnBackInvokedCallback;

/** Stands in for androidx.activity's plain OnBackInvokedCallback (kind 1): the invoked back goes to the host. */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final BackCallbackHost host;
    public final byte kind;

    public BackCallbackAdapter(BackCallbackHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        this.host.dispatchBack();
    }
}
