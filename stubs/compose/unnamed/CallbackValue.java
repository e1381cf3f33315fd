package unnamed;

/** Stand-in for a toggle's new value under an invented name (DispatchingTask 0). */
public final class CallbackValue {
    public final Object value;

    public CallbackValue(Object value) {
        this.value = value;
    }
}
