package unnamed;

/** Stand-in for Compose Material's ProvideTextStyle under its obfuscated name: the style is not applied, the content composes. */
public final class oo3 {
    public static void a(fp3 style, pc0 content, ga1 composer, int changed) {
        Widgets.compose(content, composer);
    }
}
