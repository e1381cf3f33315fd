// Stands in for BouncyCastle's CMSTypedStream and the generator results that carry one value.
package unnamed;

public final class TypedContent {
    public final Object value;

    public TypedContent(Object value) {
        this.value = value;
    }
}
