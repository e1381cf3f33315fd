package unnamed;

/** Stand-in for Compose UI's layout-direction holder under its obfuscated name. */
public interface xd3 {
    LayoutDirection getLayoutDirection();
}
