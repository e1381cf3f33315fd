package unnamed;

/** Stand-in for Compose's DelegatableNode (obfuscated name): a modifier node attached to a layout node. */
public interface g83 {
}
