package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;

/**
 * Main-screen click actions on the activity, chosen by kind: 8 accepts the edition notice's
 * warning and opens the peer edition, 9 declines it (both dismiss the notice).
 */
public final class ActivityCallback implements Task {
    public final MainActivity activity;
    public final byte kind;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.dismissEditionNotice(kind == 8);
        return Unit.INSTANCE;
    }
}
