/*
 * Combines two modifiers into one. Folding passes the accumulator through the first modifier and
 * then the second. all() holds only when both parts agree. Equality, hashing and the bracketed
 * text form all depend on both parts in their order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedTransform implements UiModifier {

    public final UiModifier first;
    public final UiModifier second;

    public ChainedTransform(final UiModifier first, final UiModifier second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object foldIn(final ComposeFunction act, final Object c) {
        // The result of folding the first modifier seeds the fold of the second, so swapping first
        // and second changes the order in which act sees their contents.
        return this.second.foldIn(act, this.first.foldIn(act, c));
    }

    @Override
    public final boolean all(final ErrorCallback errorCallback) {
        // Short-circuits: once the first modifier answers false, the second is never asked.
        return this.first.all(errorCallback) && this.second.all(errorCallback);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof ChainedTransform) {
            final ChainedTransform chainedTransform = (ChainedTransform) o;
            return this.first.equals(chainedTransform.first) && Intrinsics.areEqual(this.second, chainedTransform.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixing with 31 makes the hash depend on order, matching equals, which compares first
        // with first and second with second.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        // Builds the description by folding from an empty string and wraps the result in square
        // brackets.
        return StringBuilders.appendAndBuild(new StringBuilder("["),
                (String) foldIn(IntegrityCheck.JoinDescription, ""), ']');
    }
}
