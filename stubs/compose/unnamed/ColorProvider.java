package unnamed;

/** Stand-in for a Compose UI Role value under an invented name; DEFAULT is Role.Button (0). */
public final class ColorProvider {
    public static final ColorProvider DEFAULT = new ColorProvider(0);
    public final int role;

    public ColorProvider(int role) {
        this.role = role;
    }
}
