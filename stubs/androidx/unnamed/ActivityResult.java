package unnamed;

import android.content.Intent;

/** Stands in for androidx.activity.result.ActivityResult: a result code and its intent. */
public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
