// Stands in for BouncyCastle's RecipientInformationStore: finds a KEM recipient by key id.
package unnamed;

public final class RecipientStore {
    public final EnvelopeContents contents;

    public RecipientStore(EnvelopeContents contents) {
        this.contents = contents;
    }

    public final Recipient get(KeyIdSelector selector) {
        for (Primitive element : this.contents.recipients.elements) {
            TaggedEntry tagged = TaggedEntry.from(element);
            // Only [4] entries are searched; BouncyCastle's store also holds key-transport and
            // other recipient kinds.
            if (!tagged.hasTag(4)) {
                continue;
            }
            SignedRecord other = SignedRecord.from((DerSequence) DerSequence.TYPE.fromTagged(tagged, false));
            if (AlgorithmChecks.PUBLIC_KEY.matches(other.type)) {
                SharedKeyRecord record = SharedKeyRecord.from(other.value);
                if (selector.matches(record.recipientId)) {
                    return new Recipient(record, this.contents);
                }
            }
        }
        return null;
    }
}
