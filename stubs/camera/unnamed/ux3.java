// Stands in for CameraX's VideoEncoderInfo.Finder under its obfuscated name (the wrapper's shared finder).
package unnamed;

public final class ux3 {
}
