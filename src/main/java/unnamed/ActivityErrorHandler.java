package unnamed;

import com.valsara.android.MainActivity;

/** Shows a failure of an activity action (tag 1: MainActivity's document picker) as a message. */
public final class ActivityErrorHandler implements ErrorCallback {
    public final MainActivity activity;
    public final byte tag;

    public ActivityErrorHandler(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object apply(Object value) {
        Dispatcher.showMessage(this.activity.getString(((Integer) value).intValue()));
        return kotlin.Unit.INSTANCE;
    }
}
