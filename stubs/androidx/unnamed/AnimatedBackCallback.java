package unnamed;

import android.window.OnBackAnimationCallback;

/** Stands in for androidx.activity's OnBackAnimationCallback (API 34+); progress is not drawn, the invoked back goes to the host. */
public final class AnimatedBackCallback implements OnBackAnimationCallback {
    public final BackCallbackHost host;

    public AnimatedBackCallback(BackCallbackHost host) {
        this.host = host;
    }

    @Override
    public final void onBackInvoked() {
        this.host.dispatchBack();
    }
}
