// Stands in for CameraX's FileDescriptorOutputOptions: where a recording goes and its size limit.
package unnamed;

import android.os.ParcelFileDescriptor;

public final class RecordingOutput {
    public final ParcelFileDescriptor descriptor;
    public final long fileSizeLimit;

    public RecordingOutput(ParcelFileDescriptor descriptor, long fileSizeLimit) {
        this.descriptor = descriptor;
        this.fileSizeLimit = fileSizeLimit;
    }
}
