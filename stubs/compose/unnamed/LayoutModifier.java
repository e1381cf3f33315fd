package unnamed;

/** Stand-in for Compose UI's LayoutModifierNode (measuring is not done by the plain renderer). */
public interface LayoutModifier {
}
