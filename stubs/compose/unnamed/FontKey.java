package unnamed;

import java.util.Objects;

/** Stand-in for Compose text's TypefaceRequest: family, weight, style, synthesis and loader key (a cache key). */
public final class FontKey {
    public final FontSource source;
    public final FontWeight weight;
    public final int style;
    public final int synthesis;
    public final Object loaderKey;

    public FontKey(FontSource source, FontWeight weight, int style, int synthesis, Object loaderKey) {
        this.source = source;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.loaderKey = loaderKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FontKey)) {
            return false;
        }
        FontKey k = (FontKey) o;
        return Objects.equals(source, k.source) && Objects.equals(weight, k.weight) && style == k.style && synthesis == k.synthesis
                && Objects.equals(loaderKey, k.loaderKey);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(source, weight, style, synthesis, loaderKey);
    }
}
