// Stands in for a named id entry of BouncyCastle's algorithm tables.
package unnamed;

public final class NamedEntry {
    public final String name;
    public final int id;

    public NamedEntry(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
