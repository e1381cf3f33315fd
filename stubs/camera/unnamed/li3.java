// Stands in for camera-pipe's stream use case checker: the camera's metadata (a).
package unnamed;

public final class li3 {
    public final pz a;

    public li3(pz a) {
        this.a = a;
    }
}
