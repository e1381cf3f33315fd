package unnamed;

/** Stand-in for a Compose foundation modifier node keeping its spec, profile and mode (taken, not used by the plain renderer). */
public final class EncoderSpecNode extends EventTarget {
    public SourceRef spec;
    public TaskHolder profile;
    public EncodingMode mode;
}
