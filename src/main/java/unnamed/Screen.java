package unnamed;

/** A screen the Navigator can show. */
public interface Screen {
}
