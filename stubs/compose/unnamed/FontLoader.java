package unnamed;

/** Stand-in for Compose UI's FontFamily.Resolver: resolves fonts for text layout (unused by the view renderer). */
public interface FontLoader {
}
