package unnamed;

/** Stands in for Compose's text field selection manager: drag position, text, handle being dragged, value, field state, offset mapping. */
public final class FieldSelectionManager {
    public cc2 position;
    public lg text;
    public final LiveValue r = new LiveValue(null);
    public yo3 value = new yo3(0L);
    public at1 d;
    public Mapping b = offset -> offset;

    public interface Mapping {
        int k(int offset);
    }

    public final cc2 g() {
        return position;
    }

    public final lg k() {
        return text;
    }

    public final yo3 l() {
        return value;
    }
}
