// Stands in for CameraX's encoder OutputConfig (R8-merged; tag 6, a MediaFormat, is the only one used).
package unnamed;

public final class h4 {
    public final Object value;
    public final byte tag;

    public h4(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }
}
