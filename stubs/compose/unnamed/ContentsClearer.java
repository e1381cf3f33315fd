package unnamed;

/** Stand-in for Compose foundation's text-field input transformation that clears the contents. */
public interface ContentsClearer {
    void clearContents(ClearableContents contents);
}
