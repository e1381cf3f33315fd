package unnamed;

/** One entry of a worker listing. */
public final class FileEntry {
    public final String name;
    public final StatInfo info;

    public FileEntry(String name, StatInfo info) {
        this.name = name;
        this.info = info;
    }
}
