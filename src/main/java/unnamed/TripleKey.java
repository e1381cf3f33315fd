/*
 * A KeyBase subclass whose shared TRIPLE instance carries the value 3.
 */
package unnamed;

public final class TripleKey extends KeyBase {
    public static final TripleKey TRIPLE = new TripleKey(3);

    public TripleKey(int value) {
        super(value);
    }
}
