package unnamed;

/** Stand-in for Compose foundation's PaddingValues (all sides) under its obfuscated name. */
public final class zg2 implements vg2 {
    public final float a;

    public zg2(float all) {
        this.a = all;
    }
}
