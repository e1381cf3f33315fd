// Stands in for CameraX's EncoderImpl.SurfaceInput (the encoder takes frames from a surface).
package unnamed;

public final class SurfaceEncoderInput {
}
