package unnamed;

import android.content.Intent;

import com.valsara.android.MainActivity;

import kotlin.Unit;

/**
 * Launches the document picker for a library entry (tag 1: export it as a .vdf file named after
 * its label, through MainActivity's viewLauncher, which copies the entry it finds in exporting).
 */
public final class SlotTask implements Task {
    public final MainActivity activity;
    public final Certificate entry;
    public final byte tag;

    public SlotTask(MainActivity activity, Certificate entry, byte tag) {
        this.activity = activity;
        this.entry = entry;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        activity.exporting = entry.id;
        activity.viewLauncher.launch(new Intent("android.intent.action.CREATE_DOCUMENT").addCategory("android.intent.category.OPENABLE")
                .setType("application/octet-stream").putExtra("android.intent.extra.TITLE", entry.label + ".vdf"));
        return Unit.INSTANCE;
    }
}
