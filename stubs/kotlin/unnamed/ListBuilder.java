package unnamed;

import java.util.ArrayList;

/** Stand-in for kotlinx.collections.immutable's PersistentList.Builder under an invented name: a mutable copy that build() freezes. */
public final class ListBuilder extends ArrayList {
    public ImmutableListValue build() {
        return new ImmutableListValue(new ArrayList(this));
    }
}
