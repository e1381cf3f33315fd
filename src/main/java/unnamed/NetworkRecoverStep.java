/*
 * Runs a network recovery from start to finish. It creates a uniquely named staging folder in the
 * container directory and three empty files inside it. RecoveryTask then fills the container file
 * using the scratch and journal files, reporting progress through a CopyVerifyTask listener. The
 * container is then imported under the location's label. Any Throwable is rethrown unchecked
 * through RequestState.sneakyThrow, so invoke needs no throws clause.
 */
package unnamed;

import android.content.Context;
import android.system.Os;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Ref;

/**
 * 0: recovers a network location's container into the library: the recovery worker (op 105)
 * writes it into a private staging folder, then it is imported under the location's label. The
 * new entry's name goes to result.
 */
public final class NetworkRecoverStep implements Task {
    public final CapturePattern result;
    public final NetworkState location;
    public final byte[] containerPassword;
    public final String keyText;
    public final String user;
    public final String domain;
    public final byte[] smbPassword;
    public final byte[] volumeId;
    public final byte kind;

    public NetworkRecoverStep(CapturePattern result, NetworkState location, byte[] containerPassword, String keyText, String user, String domain, byte[] smbPassword, byte[] volumeId, byte kind) {
        this.result = result;
        this.location = location;
        this.containerPassword = containerPassword;
        this.keyText = keyText;
        this.user = user;
        this.domain = domain;
        this.smbPassword = smbPassword;
        this.volumeId = volumeId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            Context context = NetworkLocationStore.appContext;
            // The app context must be set before this runs. The throw null that follows ends this
            // path if throwUninitialized returns.
            if (context == null) {
                Objects2.throwUninitialized("app");
                throw null;
            }
            // The one id names both the staging folder and the imported entry.
            String id = IdGenerator.generateId();
            File staging = new File(LibraryStore.getContainerDir(context, false), ".recovery-" + id);
            // mkdir returns false if the folder already exists or cannot be made, so a leftover
            // folder is never reused.
            if (!staging.mkdir()) {
                throw new IOException("recovery staging exists");
            }
            try {
                // owner-only access (0700, 0600)
                Os.chmod(staging.getPath(), 448);
                File container = new File(staging, "recovered.vdf");
                File scratch = new File(staging, "scratch");
                File journal = new File(staging, "journal");
                for (File file : new File[]{container, scratch, journal}) {
                    // createNewFile refuses an existing file, and each file is restricted right
                    // after it is created.
                    if (!file.createNewFile()) {
                        throw new IOException("recovery file exists");
                    }
                    Os.chmod(file.getPath(), 384);
                }
                // The listener gets fresh counters and a label taken from the network_recovering
                // string.
                ProgressListener progress = new CopyVerifyTask(new Ref.IntRef(), new Ref.LongRef(), new Ref.LongRef(), new LabelledProgress(context.getString(R.string.network_recovering), (byte) 12), (byte) 3);
                new RecoveryTask(this.location, this.user, this.domain, this.smbPassword, this.containerPassword, this.keyText, this.volumeId).apply(container, scratch, journal, progress);
                // result is set only when the import is confirmed; otherwise it keeps whatever it
                // held before.
                ImportResult imported = LibraryStore.importContainer(LibraryStore.INSTANCE, context, id, container, this.location.label, null, null, false, 0x70);
                if (imported.confirmed) {
                    this.result.value = new RecoveredNetwork(imported.entry.label);
                }
            } finally {
                // The staging folder is deleted both after the import returns and when any step
                // throws, so the recovered copy never outlives this call.
                kotlin.io.FilesKt.deleteRecursively(staging);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw RequestState.sneakyThrow(thrown);
        }
    }
}
