/*
 * Journal state meaning there is no entry; INSTANCE is the shared value, printed as NoEntry.
 */
package unnamed;

public final class NoEntry implements JournalState {
    public static final NoEntry INSTANCE = new NoEntry();

    @Override
    public final String toString() {
        return "NoEntry";
    }
}
