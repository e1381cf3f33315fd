// Stands in for camera-pipe's thread name.
package unnamed;

public final class he {
    public final String name;

    public he(String name) {
        this.name = name;
    }
}
