package unnamed;

/** Stand-in for Unit sent as a wake-up signal over a channel, under an invented name. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();

    private Signal() {
    }
}
