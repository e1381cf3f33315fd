package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A launcher menu item's label: its string resource composed as a text. */
public final class MenuLabel implements Function2 {
    public final int textRes;

    public MenuLabel(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TextBlock.show(LiveValueFactory.stringResource(textRes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
