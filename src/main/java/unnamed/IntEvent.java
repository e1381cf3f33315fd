package unnamed;

/**
 * The request to choose a folder with the system's document tree picker (ValueMapper kind 16 sets
 * it as the Dispatcher's current request; the picker starts while it is current). index: the
 * choice it was made from.
 */
public final class IntEvent implements ActivityToken {
    public final int index;

    public IntEvent(int index) {
        this.index = index;
    }
}
