// Stands in for a camera preview profile's horizontal screen margin (a value in dp or degrees).
package unnamed;

public final class ProfileOption3 {
    public final float value;

    public ProfileOption3(float value) {
        this.value = value;
    }
}
