package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a text view whose typeface is set late (TaggedRunnable2 kind 21). */
public class eh {
    public android.graphics.Typeface typeface;

    public void n(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
