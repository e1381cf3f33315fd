package unnamed;

/** Stand-in for Compose UI's PointerIcon (obfuscated name): taken, not shown. */
public interface s63 {
}
