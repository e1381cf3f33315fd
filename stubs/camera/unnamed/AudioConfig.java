// Stands in for CameraX's AudioSettings: source, sample rate and channel count.
package unnamed;

public final class AudioConfig {
    public final int audioSource;
    public final int sampleRate;
    public final int channelCount;

    public AudioConfig(int audioSource, int sampleRate, int channelCount) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
