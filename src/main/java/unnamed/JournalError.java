/*
 * A single shared JournalState value with no data, printing as "JournalError".
 */
package unnamed;

public final class JournalError implements JournalState {
    public static final JournalError INSTANCE = new JournalError();

    @Override
    public final String toString() {
        return "JournalError";
    }
}
