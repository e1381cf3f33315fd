package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for kotlinx.collections.immutable's builder entry and key sets under one invented name: tag 0 entries, tag 1 keys of a live mj2; removal goes through the builder. */
public final class SetView extends AbstractSet {
    public final mj2 builder;
    public final byte tag;

    public SetView(mj2 builder, byte tag) {
        this.builder = builder;
        this.tag = tag;
    }

    @Override
    public int size() {
        return builder.size();
    }

    @Override
    public Iterator iterator() {
        ArrayList<Map.Entry<Object, Object>> snapshot = new ArrayList<>(builder.root.entries.entrySet());
        Iterator<Map.Entry<Object, Object>> entries = snapshot.iterator();
        return new Iterator() {
            Map.Entry<Object, Object> last;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                last = entries.next();
                return tag == 0 ? last : last.getKey();
            }

            @Override
            public void remove() {
                builder.removeKey(last.getKey());
            }
        };
    }
}
