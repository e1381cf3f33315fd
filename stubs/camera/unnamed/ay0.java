// Stands in for CameraX's EncoderImpl codec callback holder: its state (l) and codec-reset flag (j).
package unnamed;

public final class ay0 {
    public cy0 l;
    public boolean j;
}
