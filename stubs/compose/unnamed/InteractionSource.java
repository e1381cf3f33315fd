package unnamed;

/** Stand-in for Compose foundation's InteractionSource: taken, not observed by the plain renderer. */
public interface InteractionSource {
}
