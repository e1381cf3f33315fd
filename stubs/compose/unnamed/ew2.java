package unnamed;

/** Stand-in for Compose foundation's RowColumnParentData under its obfuscated name: weight (a) and fill (b). */
public final class ew2 {
    public float a;
    public boolean b = true;
}
