package unnamed;

/** Stand-in for Compose UI's AccessibilityAction (obfuscated name): label a, action b. */
public final class o2 {
    public final String a;
    public final o81 b;

    public o2(String a, o81 b) {
        this.a = a;
        this.b = b;
    }
}
