package unnamed;

/** Stand-in for a Compose semantics description value joined into a text by its toString (AndroidViewSetter kind 8). */
public class Descriptor {
}
