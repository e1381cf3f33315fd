package unnamed;

import java.util.List;

/**
 * Stands in for androidx.emoji2.text.EmojiCompat's listener dispatch: tells each waiting
 * StateCallback the load outcome (state 1 loaded, else failed with the cause).
 */
public final class PostedTask implements Runnable {
    public final List callbacks;
    public final int state;
    public final Throwable cause;

    public PostedTask(List callbacks, int state, Throwable cause) {
        this.callbacks = callbacks;
        this.state = state;
        this.cause = cause;
    }

    @Override
    public final void run() {
        for (Object callback : this.callbacks) {
            if (this.state == 1) {
                ((StateCallback) callback).onInitialized();
            } else {
                ((StateCallback) callback).onFailed(this.cause);
            }
        }
    }
}
