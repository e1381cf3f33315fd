// Stands in for a camera preview profile's vertical screen margin (a value in dp or degrees).
package unnamed;

public final class ProfileOption2 {
    public final float value;

    public ProfileOption2(float value) {
        this.value = value;
    }
}
