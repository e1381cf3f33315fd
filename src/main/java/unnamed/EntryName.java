package unnamed;

/** The name a notice is titled with. */
public final class EntryName {
    public final String name;

    public EntryName(String name) {
        this.name = name;
    }
}
