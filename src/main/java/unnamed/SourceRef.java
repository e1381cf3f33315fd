/*
 * Holds one source value fixed at construction; without its own equals, instances compare by
 * identity.
 */
package unnamed;

public final class SourceRef {
    public final SourceValue source;

    public SourceRef(SourceValue source) {
        this.source = source;
    }
}
