package unnamed;

/** Stand-in for kotlin-stdlib's rendering of a function reference without kotlin-reflect, under an invented name: "function" and its name. */
public final class ToStringRenderer {
    private ToStringRenderer() {
    }

    public static String render(TypedKey key) {
        return "function " + key.name;
    }
}
