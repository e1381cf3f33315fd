package unnamed;

/** Stand-in for Compose animation's EnterTransition under its obfuscated name; kept, not run. */
public final class az0 {
    public final vr3 data;

    public az0(vr3 data) {
        this.data = data;
    }
}
