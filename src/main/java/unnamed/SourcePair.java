/*
 * Immutable pair holding a header and a cancellable body as one value.
 */
package unnamed;

public final class SourcePair {
    public final Header header;
    public final Cancellable body;

    public SourcePair(Header header, Cancellable body) {
        this.header = header;
        this.body = body;
    }
}
