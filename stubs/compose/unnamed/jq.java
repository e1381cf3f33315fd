package unnamed;

/** Stand-in for Compose UI's BiasAlignment.Vertical under its obfuscated name. */
public final class jq {
    public final float a;

    public jq(float bias) {
        this.a = bias;
    }
}
