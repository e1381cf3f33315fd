// Stands in for Compose's default lazy item key: the item's position.
package unnamed;

public final class IndexedValue {
    public final int index;

    public IndexedValue(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IndexedValue && ((IndexedValue) o).index == this.index;
    }

    @Override
    public int hashCode() {
        return this.index;
    }
}
