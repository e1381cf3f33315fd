/*
 * Releases the held resource through the holder as soon as the process behind the binder dies.
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathListener implements IBinder.DeathRecipient {
    public final ReleaseHolder holder;

    public BinderDeathListener(ReleaseHolder releaseHolder) {
        this.holder = releaseHolder;
    }

    @Override
    public final void binderDied() {
        this.holder.release();
    }
}
