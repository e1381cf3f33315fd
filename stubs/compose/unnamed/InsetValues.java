package unnamed;

/** Stand-in for Compose foundation's PaddingValues as the text-field decoration takes it. */
public interface InsetValues {
}
