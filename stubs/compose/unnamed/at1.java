package unnamed;

/** Stand-in for Compose's text field state (obfuscated name): its layout result (d()) and its text holder (a.d). */
public final class at1 {
    public so3 layout;
    public final Holder a = new Holder();

    public static final class Holder {
        public Object d;
    }

    public final so3 d() {
        return layout;
    }
}
