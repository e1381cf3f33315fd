// Stands in for CameraX's EncoderImpl.setEncoderCallback task: its encoder.
package unnamed;

public final class EncoderCallbackSetter {
    public final CodecEncoder encoder;

    public EncoderCallbackSetter(CodecEncoder encoder) {
        this.encoder = encoder;
    }
}
