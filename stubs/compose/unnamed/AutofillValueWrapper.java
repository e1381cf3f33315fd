package unnamed;

import android.view.autofill.AutofillValue;

/** Stand-in for Compose UI's wrapper of an Android AutofillValue. */
public final class AutofillValueWrapper {
    public final AutofillValue value;

    public AutofillValueWrapper(AutofillValue value) {
        this.value = value;
    }
}
