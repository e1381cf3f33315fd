package unnamed;

/** Stand-in for Compose's Indication (obfuscated name): taken and not drawn. */
public interface oh1 {
}
