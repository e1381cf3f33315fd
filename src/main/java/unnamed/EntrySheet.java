package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;

/** The entry sheet's Manage button (DispatchLambda 9, tag 0): shows the sheet for its entry by setting it into the sheet's state. */
public final class EntrySheet implements Task {
    public final MainActivity activity;
    public final Certificate entry;
    public final MutableContent shown;
    public final byte tag;

    public EntrySheet(MainActivity activity, Certificate entry, MutableContent shown, byte tag) {
        this.activity = activity;
        this.entry = entry;
        this.shown = shown;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        shown.setValue(entry);
        return Unit.INSTANCE;
    }
}
