package unnamed;

/** Stand-in for Compose UI's ImeAction (an int value). */
public final class ImeActionValue {
    public final int value;

    public ImeActionValue(int value) {
        this.value = value;
    }
}
