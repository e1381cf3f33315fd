package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stands in for a suspend lambda launched in a scope: tag 0 hands the scope to the transform. */
public final class Launch implements Function2 {
    public final EntryTransform transform;
    public final Object state;
    public final byte tag;

    public Launch(EntryTransform transform, Object state, byte tag) {
        this.transform = transform;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        transform.invoke(scope);
        return Unit.INSTANCE;
    }
}
