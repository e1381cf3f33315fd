/*
 * invoke branches on tag: 3 answers LibraryStore's free space as a Long, and every other tag
 * replaces the dynamic shortcut list with entries from LibraryStore.getLibrary. It answers FALSE
 * when the ShortcutManager service is missing or refuses with a RuntimeException. get only
 * forwards to invoke.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions about the app's context: tag 1 publishes the launcher shortcuts (the first five
 * containers, each unlocking its entry) and answers whether that worked; tag 3 answers the free
 * bytes of the containers directory.
 */
public final class ContextProbe implements Task {
    public final Context context;
    public final byte tag;

    public ContextProbe(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    public final Object get() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        if (this.tag == 3) {
            return Long.valueOf(LibraryStore.INSTANCE.getFreeSpace(context));
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return Boolean.FALSE;
        }
        List entries = LibraryStore.getLibrary();
        ArrayList shortcuts = new ArrayList();
        // The smallest of 5, the platform's per-activity limit and the library size, so a limit of
        // 4 with 7 entries publishes 4 and an empty library publishes none.
        int count = Math.min(Math.min(5, manager.getMaxShortcutCountPerActivity()), entries.size());
        for (int i = 0; i < count; i++) {
            Certificate entry = (Certificate) entries.get(i);
            // The entry's id serves both as the "entry" extra of the UNLOCK intent and as the
            // shortcut's id.
            Intent intent = new Intent("com.valsara.android.action.UNLOCK").setClass(context, MainActivity.class).putExtra("entry", entry.id);
            shortcuts.add(new ShortcutInfo.Builder(context, entry.id).setShortLabel(entry.label).setRank(i)
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_lock)).setIntent(intent).build());
        }
        try {
            return Boolean.valueOf(manager.setDynamicShortcuts(shortcuts));
        } catch (RuntimeException refused) {
            return Boolean.FALSE;
        }
    }
}
