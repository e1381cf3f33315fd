package unnamed;

import android.content.Context;
import android.util.Log;

import com.valsara.android.pro.dev.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Connects a network location: a broker session to the SMB server and a network worker over it,
 * which opens the container with its password (and key text), writable only when asked; the volume
 * id guards against a different container at the same place. On success the location is saved and
 * the volume becomes the open one. It is the active connection while it runs; at the end the error
 * callback gets the failure's message (null on success) on the main thread.
 */
public final class ConnectTask implements Runnable {
    public final String locationId;
    public final String label;
    public final String generatedId;
    public final byte[] containerPassword;
    public final String keyText;
    public final byte[] volumeId;
    public final boolean writable;
    public final int idleMinutes;
    public final ExclusiveRunner runner;
    public final NetworkState previous;
    public final boolean targetChanged;
    public final String server;
    public final String share;
    public final String path;
    public final byte[] smbPassword;
    public final String user;
    public final String domain;
    public final EntryTransform errorCallback;

    public ConnectTask(String locationId, String label, String generatedId, byte[] containerPassword, String keyText, byte[] volumeId, boolean writable, int idleMinutes, ExclusiveRunner runner, NetworkState previous, boolean targetChanged, String server, String share, String path, byte[] smbPassword, String user, String domain, EntryTransform errorCallback) {
        this.locationId = locationId;
        this.label = label;
        this.generatedId = generatedId;
        this.containerPassword = containerPassword;
        this.keyText = keyText;
        this.volumeId = volumeId;
        this.writable = writable;
        this.idleMinutes = idleMinutes;
        this.runner = runner;
        this.previous = previous;
        this.targetChanged = targetChanged;
        this.server = server;
        this.share = share;
        this.path = path;
        this.smbPassword = smbPassword;
        this.user = user;
        this.domain = domain;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void run() {
        Context context = NetworkLocationStore.appContext;
        if (context == null) {
            Objects2.throwUninitialized("app");
            throw null;
        }
        RootWorker worker = null;
        Integer error = null;
        synchronized (AppHolder.lock) {
            AppHolder.activeRunner = this.runner;
            AppHolder.activeServer = this.server;
            AppHolder.activeTimeout = Integer.valueOf(this.idleMinutes);
        }
        try {
            if (AppHolder.lockStatus().state != LockState.Locked) {
                throw new UserFacingException(R.string.network_login_failed);
            }
            worker = BrokerConnector.connectWithTimeout(context, this.server, this.share, this.path, this.user, this.domain, this.smbPassword, false, this.runner);
            HashResult info = worker.computeHash(this.containerPassword, this.keyText, !this.writable, this.volumeId, null);
            // A location whose target is unchanged keeps its volume id; a new target gets a new one.
            String volume = this.previous != null && !this.targetChanged ? this.previous.volumeId : this.generatedId;
            NetworkState location = new NetworkState(this.locationId, this.label, this.server, this.share, this.path, volume, System.currentTimeMillis(), this.idleMinutes);
            ArrayList list = new ArrayList();
            // The location replaces the one it was edited from, which a changed target leaves under its old id.
            for (Object item : NetworkLocationStore.getLocations()) {
                if (!((NetworkState) item).id.equals(this.locationId) && (this.previous == null || !((NetworkState) item).id.equals(this.previous.id))) {
                    list.add(item);
                }
            }
            list.add(location);
            if (!NetworkLocationStore.saveLocations(list, null)) {
                throw new UserFacingException(R.string.network_save_failed);
            }
            AppHolder.INSTANCE.opened(new OpenVolume(AppHolder.volumeIds.incrementAndGet(), this.locationId, this.label, volume, this.locationId, info.readOnly, info.hidden, false, false, worker));
            // The session now ends with the volume's worker, which stores the container back first.
            AppHolder.INSTANCE.unregister(this.runner);
            worker = null;
        } catch (Exception e) {
            Log.w("ValsaRa", "network connect failed", e);
            error = Integer.valueOf(ErrorMessages.describe(e, R.string.network_login_failed));
        } finally {
            if (worker != null) {
                worker.kill();
            }
            Arrays.fill(this.containerPassword, (byte) 0);
            Arrays.fill(this.smbPassword, (byte) 0);
            this.runner.activeFlag.setValue(Boolean.FALSE);
        }
        CapturePattern message = new CapturePattern((byte) 0);
        if (error != null) {
            message.value = context.getString(error.intValue());
        }
        context.getMainExecutor().execute(new DispatchRunnable(this.runner, this.errorCallback, message, (byte) 23));
    }
}
