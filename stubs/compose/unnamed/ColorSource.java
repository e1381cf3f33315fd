package unnamed;

/** Stand-in for Compose UI's ColorProducer reading a colour state on each draw. */
public final class ColorSource {
    public final ValueReference source;

    public ColorSource(ValueReference source) {
        this.source = source;
    }
}
