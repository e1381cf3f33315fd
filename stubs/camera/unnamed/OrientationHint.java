// Stands in for a queued Media3 muxer orientation event (degrees clockwise).
package unnamed;

public final class OrientationHint {
    public final int degrees;

    public OrientationHint(int degrees) {
        this.degrees = degrees;
    }
}
