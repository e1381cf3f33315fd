// Stands in for CameraX's AudioEncoderConfig.Builder; build() checks it is complete and returns it.
package unnamed;

public final class ConfigBuilder {
    public String mimeType;
    public int profile;
    public TimebaseValue inputTimebase;
    public int audioSource;
    public int sampleRate;
    public int channelCount;
    public int bitrate;

    public final ConfigBuilder build() {
        if (this.mimeType == null || this.inputTimebase == null || this.sampleRate <= 0 || this.channelCount <= 0) {
            throw new IllegalStateException("Missing required properties");
        }
        return this;
    }
}
