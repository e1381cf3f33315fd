/*
 * SourceProvider that simply keeps a given Converter in a public field.
 */
package unnamed;

public final class SourceHolder implements SourceProvider {
    public final Converter source;

    public SourceHolder(Converter source) {
        this.source = source;
    }
}
