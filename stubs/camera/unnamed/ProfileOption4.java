// Stands in for a camera preview profile's safe distance from the screen bounds (a value in dp or degrees).
package unnamed;

public final class ProfileOption4 {
    public final float value;

    public ProfileOption4(float value) {
        this.value = value;
    }
}
