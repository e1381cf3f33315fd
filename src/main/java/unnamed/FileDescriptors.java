package unnamed;

import android.os.ParcelFileDescriptor;

/** Closing a descriptor once a stream over it is done, ignoring close errors. */
public final class FileDescriptors {
    public static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (java.io.IOException ignored) {
        }
    }
}
