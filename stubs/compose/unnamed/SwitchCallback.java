package unnamed;

/** Stand-in for a toggle's change callback under an invented name: deliver hands the new value to onChange (DispatchingTask 0). */
public final class SwitchCallback {
    public final EntryTransform onChange;

    public SwitchCallback(EntryTransform onChange) {
        this.onChange = onChange;
    }

    public void deliver(CallbackValue value) {
        onChange.invoke(value.value);
    }
}
