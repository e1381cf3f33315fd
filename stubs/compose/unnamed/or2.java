package unnamed;

/** Stand-in for Compose's restart scope under its obfuscated name; d is the block a pass stores, a its owner. */
public class or2 {
    public Object d;
    public je0 a;
}
