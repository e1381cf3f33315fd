package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

/** Stand-in for kotlinx.collections.immutable's builder values collection under an invented name (tag 1): the values of a live mj2. */
public final class CollectionView extends AbstractCollection {
    public final mj2 builder;
    public final byte tag;

    public CollectionView(mj2 builder, byte tag) {
        this.builder = builder;
        this.tag = tag;
    }

    @Override
    public int size() {
        return builder.size();
    }

    @Override
    public Iterator iterator() {
        return new ArrayList<>(builder.root.entries.values()).iterator();
    }
}
