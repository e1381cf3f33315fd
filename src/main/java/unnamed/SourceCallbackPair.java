/*
 * Immutable pair of a dr source and a pz callback; the getClass calls reject null with
 * NullPointerException.
 */
package unnamed;

public final class SourceCallbackPair {
    public final dr source;
    public final pz callback;

    public SourceCallbackPair(dr dr, pz pz) {
        dr.getClass();
        this.source = dr;
        pz.getClass();
        this.callback = pz;
    }
}
