package unnamed;

import kotlin.Unit;

/** Stand-in for the R8-merged read callback of a snapshot read observer (tag 26): each value read is queued as an entry of its scope. */
public final class BoundTransform implements EntryTransform {
    public final ImageOverlayController owner;
    public final Converter scope;
    public final byte tag;

    public BoundTransform(ImageOverlayController owner, Converter scope, byte tag) {
        this.owner = owner;
        this.scope = scope;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object value) {
        owner.hitTestCache.add(new OverlayEntry(value, scope));
        return Unit.INSTANCE;
    }
}
