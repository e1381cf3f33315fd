// Stands in for BouncyCastle's CMSAuthEnvelopedData read from a ContentInfo; source is its recipient store.
package unnamed;

public final class EnvelopeReader {
    public final ContentEnvelope envelope;
    public final RecipientStore source;

    public EnvelopeReader(ContentEnvelope envelope) {
        if (!AlgorithmChecks.ENVELOPE.matches(envelope.contentType)) {
            throw new IllegalArgumentException("not authenticated enveloped data");
        }
        this.envelope = envelope;
        this.source = new RecipientStore(EnvelopeContents.from(envelope.content));
    }
}
