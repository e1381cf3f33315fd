/*
 * Turns a callback into a long producer by invoking it and unwrapping the packed value, and
 * exposes the callback as its delegate. Equality and hashing go by that callback, so two holders
 * of the same callback compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentHolder implements LongProducer, DelegateHolder {
    public final Callback callback;

    public ComponentHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final long produce() {
        return ((PackedValue) this.callback.invoke()).value;
    }

    @Override
    public final Invocable delegate() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LongProducer) && (obj instanceof DelegateHolder) && Intrinsics.areEqual(this.callback, ((DelegateHolder) obj).delegate());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
