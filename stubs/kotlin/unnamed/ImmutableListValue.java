package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for kotlinx.collections.immutable's PersistentList under an invented name: a fixed list of elements, edited through a ListBuilder. */
public final class ImmutableListValue {
    public final List elements;

    public ImmutableListValue(List elements) {
        this.elements = elements;
    }

    public ListBuilder builder() {
        ListBuilder builder = new ListBuilder();
        builder.addAll(elements);
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableListValue && elements.equals(((ImmutableListValue) other).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
