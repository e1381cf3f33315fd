package unnamed;

/** Stand-in for Compose UI's SemanticsNode under its obfuscated name: id (Y), config (w), children (n), layout info (u), coordinator holder (k1). */
public final class zp1 {
    public final Integer Y;
    public final d83 config;
    public final k52 children;
    public final Holder k1 = new Holder();

    public zp1(Integer id, d83 config, java.util.List children) {
        this.Y = id;
        this.config = config;
        this.children = new k52(children);
    }

    public final d83 w() {
        return config;
    }

    public final Object n() {
        return children;
    }

    public final Object u() {
        return Y;
    }

    /** e is the node's outer coordinator. */
    public static final class Holder {
        public Object e = new xa2();
    }
}
