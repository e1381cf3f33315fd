/*
 * Rewrites the saved network locations without the given one and shows a failure message when the
 * save does not succeed.
 */
package unnamed;

import java.util.ArrayList;

/** 0: removes a saved location from the list on disk. */
public final class RemoveNetworkAction implements Task {
    public final NetworkState location;
    public final byte kind;

    public RemoveNetworkAction(NetworkState location, byte kind) {
        this.location = location;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList();
        // Every stored entry with the same id is dropped, not just the first; an id not present
        // saves the list unchanged.
        for (Object item : NetworkLocationStore.getLocations()) {
            if (!((NetworkState) item).id.equals(this.location.id)) {
                list.add(item);
            }
        }
        try {
            // A false answer and a thrown exception show the same message; either way the action
            // returns normally.
            if (!NetworkLocationStore.saveLocations(list, null)) {
                Dispatcher.showMessage(AppHolder.INSTANCE.context.getString(com.valsara.android.pro.dev.R.string.network_save_failed));
            }
        } catch (Exception e) {
            Dispatcher.showMessage(AppHolder.INSTANCE.context.getString(com.valsara.android.pro.dev.R.string.network_save_failed));
        }
        return kotlin.Unit.INSTANCE;
    }
}
