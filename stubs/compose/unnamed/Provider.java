package unnamed;

/** Stand-in for a Compose provider (a value source a ProviderHolder wraps): a mark, no members called. */
public interface Provider {
}
