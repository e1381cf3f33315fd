package unnamed;

/** Stand-in for a Compose map source answering an empty map. */
public interface EmptyMapSource {
    java.util.Map getEmptyMap(MapRequest request);
}
