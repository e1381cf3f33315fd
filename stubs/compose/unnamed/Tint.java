package unnamed;

/** Stand-in for Compose UI's Role value class under an invented name. */
public final class Tint {
    public final int value;

    public Tint(int value) {
        this.value = value;
    }
}
