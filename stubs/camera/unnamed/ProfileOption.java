// Stands in for a camera preview profile's field of view (a value in dp or degrees).
package unnamed;

public final class ProfileOption {
    public final float value;

    public ProfileOption(float value) {
        this.value = value;
    }
}
