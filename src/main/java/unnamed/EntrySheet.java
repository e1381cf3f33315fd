package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;

/** The entry's Manage button (DispatchLambda 9, tag 0): opens its dialog, the label field (label) holding its label. */
public final class EntrySheet implements Task {
    public final MainActivity activity;
    public final Certificate entry;
    public final MutableContent label;
    public final byte tag;

    public EntrySheet(MainActivity activity, Certificate entry, MutableContent label, byte tag) {
        this.activity = activity;
        this.entry = entry;
        this.label = label;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        label.setValue(entry.label);
        Dispatcher.INSTANCE.setCurrent(new EntryDialogState(entry, false));
        return Unit.INSTANCE;
    }
}
