package unnamed;

import android.content.Context;

/** A step run inside a request state; tag 6 looks a name up with the resolver. */
public final class TripleDispatchTask implements Task {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte tag;

    public TripleDispatchTask(Object first, Object second, Object third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return ((NameResolver) first).lookupName((Context) second, third);
    }
}
