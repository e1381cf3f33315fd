package unnamed;

/** Stand-in for the source a TextureLayer shows (kept, not drawn by the plain renderer). */
public interface ImageSource {
}
