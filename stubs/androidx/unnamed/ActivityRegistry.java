package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stands in for androidx.activity.result.ActivityResultRegistry of one activity. A key's request
 * code comes from the key itself, so a recreated activity that registers the same keys maps the
 * results it gets back to the same launchers; a result with no callback waits until one registers.
 */
public final class ActivityRegistry {
    public final BaseComponentActivity activity;
    public final HashMap indices = new HashMap();
    public final HashMap keys = new HashMap();
    public final HashMap callbacks = new HashMap();
    public final HashMap parked = new HashMap();
    public final ArrayList pending = new ArrayList();

    public ActivityRegistry(BaseComponentActivity activity) {
        this.activity = activity;
    }

    public final ActivityLauncher register(String key, ActivityContract contract, Callback callback) {
        if (!this.indices.containsKey(key)) {
            // Unlike androidx, which draws a random code of at least 0x10000 and keeps its key map
            // in saved state, this stub hashes the key: a (hash 97) gets 0x10061.
            int code = (key.hashCode() & 0xFFFF) | 0x10000;
            while (this.keys.containsKey(code)) {
                code++;
            }
            this.indices.put(key, code);
            this.keys.put(code, key);
        }
        this.callbacks.put(key, new CallbackHolder(callback, contract));
        Object[] result = (Object[]) this.parked.remove(key);
        if (result != null) {
            callback.onResult(contract.parseResult((Integer) result[0], (Intent) result[1]));
        }
        return new ActivityLauncher(this, key, contract, (byte) 0);
    }

    public final void unregister(String key) {
        this.callbacks.remove(key);
    }

    /** onLaunch: an answer known at once is posted to the callback; else the intent is started. */
    public final void dispatch(int code, ActivityContract contract, Object input) {
        Object known = contract.getSynchronousResult(this.activity, input);
        if (known != ActivityContract.NO_RESULT) {
            new Handler(Looper.getMainLooper()).post(() -> deliverParsed(code, known));
            return;
        }
        Intent intent = contract.createIntent(this.activity, input);
        // Unlike androidx, an IntentSender request is started here as an ordinary activity.
        if (ResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            this.activity.requestPermissions(intent.getStringArrayExtra(ResultContract.EXTRA_PERMISSIONS), code);
        } else {
            this.activity.startActivityForResult(intent, code);
        }
    }

    public final boolean deliver(int code, int resultCode, Intent data) {
        String key = (String) this.keys.get(code);
        if (key == null) {
            return false;
        }
        this.pending.remove(key);
        CallbackHolder holder = (CallbackHolder) this.callbacks.get(key);
        if (holder == null) {
            this.parked.put(key, new Object[]{resultCode, data});
        } else {
            holder.callback.onResult(holder.contract.parseResult(resultCode, data));
        }
        return true;
    }

    public final void deliverParsed(int code, Object result) {
        String key = (String) this.keys.get(code);
        this.pending.remove(key);
        CallbackHolder holder = (CallbackHolder) this.callbacks.get(key);
        if (holder != null) {
            holder.callback.onResult(result);
        }
    }
}
