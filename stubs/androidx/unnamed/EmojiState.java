package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stands in for androidx.emoji2.text.EmojiCompat's load state: 0 loading, 1 loaded, 2 failed.
 * This stand-in has no emoji font provider, so its state is failed and waiting callbacks are told
 * so on the main handler.
 */
public final class EmojiState {
    public static EmojiState instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList callbacks = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public byte state = 2;

    public static synchronized EmojiState getInstance() {
        if (instance == null) {
            instance = new EmojiState();
        }
        return instance;
    }

    public final int currentState() {
        this.lock.readLock().lock();
        try {
            return this.state;
        } finally {
            this.lock.readLock().unlock();
        }
    }
}
