// Stands in for CameraX's ProcessingRequest: its id (a) and the take-picture request it serves (g).
package unnamed;

public final class zn2 {
    public final int a;
    public final zt2 g;

    public zn2(int a, zt2 g) {
        this.a = a;
        this.g = g;
    }
}
