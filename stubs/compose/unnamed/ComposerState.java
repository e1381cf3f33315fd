package unnamed;

/** Stand-in for Compose Material's interaction/colour state a decorated surface is drawn with; kept, not used. */
public final class ComposerState {
}
