package unnamed;

import com.valsara.android.pro.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The labels of the entry sheet's buttons (DispatchLambda 9, 10, 11), composed as a text:
 * DefaultIcon "Manage" (opens the sheet), DefaultLabel "Rename", DefaultContent "Open".
 */
public final class EntryButtonLabels implements Function2 {
    public static final EntryButtonLabels DefaultIcon = new EntryButtonLabels(R.string.main_manage);
    public static final EntryButtonLabels DefaultLabel = new EntryButtonLabels(R.string.main_rename);
    public static final EntryButtonLabels DefaultContent = new EntryButtonLabels(R.string.main_open);
    public final int textRes;

    public EntryButtonLabels(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextBlock.show(StateFlowFactory.stringResource(textRes, (ChangedContext) composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
