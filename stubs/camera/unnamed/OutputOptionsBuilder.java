// Stands in for CameraX's FileDescriptorOutputOptions.Builder; target holds the settings.
package unnamed;

import android.os.ParcelFileDescriptor;

public final class OutputOptionsBuilder {
    public final Object target;

    /**
     * Unlike CameraX's builder, this accepts a null descriptor.
     */
    public OutputOptionsBuilder(ParcelFileDescriptor descriptor) {
        OutputSettings settings = new OutputSettings();
        settings.descriptor = descriptor;
        this.target = settings;
    }

    public final RecordingOutput build() {
        OutputSettings s = (OutputSettings) this.target;
        return new RecordingOutput(s.descriptor, s.limit);
    }
}
