package unnamed;

/** Stand-in for Compose animation's ExitTransition under its obfuscated name; kept, not run. */
public final class k01 {
    public final vr3 data;

    public k01(vr3 data) {
        this.data = data;
    }
}
