package unnamed;

/** Stand-in for Compose UI's DrawModifierNode: draws itself and its content into a draw scope. */
public interface DrawModifier {
    void draw(ContentDrawScope scope);
}
