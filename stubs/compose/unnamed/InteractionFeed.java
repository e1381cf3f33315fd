package unnamed;

/** Stand-in for Compose foundation's InteractionSource: this stand-in emits no interactions. */
public final class InteractionFeed {
}
