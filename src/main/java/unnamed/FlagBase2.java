/*
 * Abstract subclass of FlagBase that only forwards the safe-path flag.
 */
package unnamed;

public abstract class FlagBase2 extends FlagBase {
    public FlagBase2(boolean canUseSafePath) {
        super(canUseSafePath);
    }
}
