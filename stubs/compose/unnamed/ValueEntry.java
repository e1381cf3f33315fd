package unnamed;

/** Stands in for a remembered entry: its value, and the source it reads its current value from. */
public final class ValueEntry {
    public Object value;
    public final Source source;

    public interface Source {
        Object current();
    }

    public ValueEntry(Object value, Source source) {
        this.value = value;
        this.source = source;
    }
}
