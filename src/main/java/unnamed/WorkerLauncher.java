package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Starts a container worker through the parser service: mode "serve", "check" (container read-write
 * unless readOnly) or "import-veracrypt" (container read-only, output read-write). The worker also
 * gets the read end of a control pipe whose write end lives as long as the ServerProcess: its
 * end-of-file tells the worker that the app is gone.
 */
public final class WorkerLauncher {
    private WorkerLauncher() {
    }

    /** Kotlin's start: an IOException passes through undeclared, as the callers expect. */
    public static ServerProcess start(Context context, String mode, File container, boolean readOnly, File output, Task cancelled) {
        try {
            return open(context, mode, container, readOnly, output, cancelled);
        } catch (IOException error) {
            throw RequestState.sneakyThrow(error);
        }
    }

    private static ServerProcess open(Context context, String mode, File container, boolean readOnly, File output, Task cancelled) throws IOException {
        long deadline = SystemClock.uptimeMillis() + 30000L;
        ParcelFileDescriptor containerFd = null;
        ParcelFileDescriptor outputFd = null;
        ParcelFileDescriptor[] control = null;
        try {
            containerFd = ParcelFileDescriptor.open(container, readOnly || output != null ? ParcelFileDescriptor.MODE_READ_ONLY : ParcelFileDescriptor.MODE_READ_WRITE);
            if (output != null) {
                outputFd = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE);
            }
            control = ParcelFileDescriptor.createPipe();
            ParcelFileDescriptor keep = control[1];
            ServerProcess process = SocketHandles.start(context, deadline, null, new ControlClose(keep), mode, containerFd, control[0], outputFd, null, null, cancelled);
            BrokerConnector.closeQuietly(control[0]);
            control = null;
            return process;
        } finally {
            BrokerConnector.closeQuietly(containerFd);
            BrokerConnector.closeQuietly(outputFd);
            if (control != null) {
                BrokerConnector.closeQuietly(control[0]);
                BrokerConnector.closeQuietly(control[1]);
            }
        }
    }

    /** Closes the control pipe's write end once the worker has ended. */
    public static final class ControlClose implements Task {
        public final ParcelFileDescriptor descriptor;

        public ControlClose(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        public final Object invoke() {
            BrokerConnector.closeQuietly(this.descriptor);
            return kotlin.Unit.INSTANCE;
        }
    }
}
