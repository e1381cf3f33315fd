package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The other edition of the app (pro or not, same build flavour) and the containers it offers
 * through its transfer provider. INSTANCE is also the request that shows the edition notice.
 */
public final class PeerEditionInfo implements ActivityToken {
    public static final PeerEditionInfo INSTANCE = new PeerEditionInfo();
    public static final String BASE = "com.valsara.android";
    /** The last listing load gave while the peer answered (its containers are offered for import), else null. */
    public static final LiveValue listing = LiveValueFactory.create(null);

    /** What the peer answered: enabled when it is installed and answers, busy while it has a session. */
    public static final class Listing {
        public final boolean enabled;
        public final boolean busy;
        public final boolean network;
        public final List containers;

        public Listing(boolean enabled, boolean busy, boolean network, List containers) {
            this.enabled = enabled;
            this.busy = busy;
            this.network = network;
            this.containers = containers;
        }
    }

    public static String packageName() {
        String own = AppHolder.INSTANCE.context.getPackageName();
        String suffix = own.startsWith(BASE) ? own.substring(BASE.length()) : "";
        return suffix.startsWith(".pro") ? BASE + suffix.substring(4) : BASE + ".pro" + suffix;
    }

    public static Listing load(Context context) {
        Listing loaded = read(context);
        listing.setValue(loaded.enabled ? loaded : null);
        return loaded;
    }

    public static Listing read(Context context) {
        String peer = packageName();
        ArrayList containers = new ArrayList();
        try {
            context.getPackageManager().getPackageInfo(peer, 0);
        } catch (PackageManager.NameNotFoundException absent) {
            return new Listing(false, false, false, containers);
        }
        Uri base = Uri.parse("content://" + peer + ".transfer/containers");
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(base, new String[]{"valsara_id", "_display_name", "_size", "valsara_recovery"}, null, null, null);
        } catch (RuntimeException refused) {
            cursor = null;
        }
        if (cursor == null) {
            return new Listing(false, false, false, containers);
        }
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                if (id == null || name == null) {
                    continue;
                }
                if (name.endsWith(".vdf")) {
                    name = name.substring(0, name.length() - 4);
                }
                containers.add(new ImportSource(id, name, base.buildUpon().appendPath(id).build(), cursor.getLong(2), cursor.getInt(3) != 0));
            }
            Bundle extras = cursor.getExtras();
            return new Listing(true, extras.getBoolean("valsara_busy"), extras.getBoolean("valsara_network"), containers);
        } finally {
            cursor.close();
        }
    }
}
