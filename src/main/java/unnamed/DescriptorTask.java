package unnamed;

import android.os.ParcelFileDescriptor;

/** Closes a capture descriptor off the main thread; its proxy's release then reaches CaptureManager. */
public final class DescriptorTask implements Runnable {
    public final Object owner;
    public final ParcelFileDescriptor descriptor;

    public DescriptorTask(Object owner, ParcelFileDescriptor descriptor, byte tag) {
        this.owner = owner;
        this.descriptor = descriptor;
    }

    @Override
    public final void run() {
        try {
            this.descriptor.close();
        } catch (Exception ignored) {
        }
    }
}
