package unnamed;

import java.util.ArrayList;

/**
 * Stand-in under an invented name for a dispatcher's queue of inputs and priority entries: the
 * active input and its priority, a pending entry, and the state its results are published to.
 */
public class DispatchQueue {
    public final ArrayList inputs = new ArrayList();
    public final ArrayList<Entry> entries = new ArrayList<>();
    public Object activeInput;
    public int activePriority;
    public Entry pendingEntry;
    public final State state = new State();

    /** The most recently added entry at the given priority, or null. */
    public Entry findEntry(int priority) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).priority == priority) {
                return entries.get(i);
            }
        }
        return null;
    }

    public static final class State {
        public Object value;
        public Result result;

        public void publish(Object value, Result result) {
            this.value = value;
            this.result = result;
        }
    }
}
