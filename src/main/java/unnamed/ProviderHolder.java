/*
 * Wraps a single Provider as a HolderElement.
 */
package unnamed;

public final class ProviderHolder implements HolderElement {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
