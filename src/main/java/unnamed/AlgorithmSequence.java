/*
 * Models an ASN.1 sequence of an algorithm identifier followed by an optional payload element. The
 * constructor parses a DER sequence of one or two elements, and b() re-encodes the fields in that
 * same order. getInstance returns an existing instance as is, wraps any other non-null object, and
 * maps null to null.
 */
package unnamed;

public final class AlgorithmSequence extends SequenceBase {
    public Asn1Element payload;
    public final AlgorithmId version;

    public AlgorithmSequence(DerSequence seq) {
        // Only sizes 1 and 2 are accepted: element 0 is always the identifier and element 1, when
        // present, is the payload.
        if (seq.size() < 1 || seq.size() > 2) {
            Preconditions.failArgument(StringBuilderUtils.appendTo(seq, new StringBuilder("Bad sequence size: ")));
            throw null;
        }
        this.version = AlgorithmId.parse(seq.getObjectAt(0));
        if (seq.size() == 2) {
            this.payload = seq.getObjectAt(1);
        } else {
            this.payload = null;
        }
    }

    public static AlgorithmSequence getInstance(Object obj) {
        if (obj instanceof AlgorithmSequence) {
            return (AlgorithmSequence) obj;
        }
        if (obj != null) {
            return new AlgorithmSequence(DerSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public final Primitive b() {
        // The vector is sized for both elements; the payload is appended only when non-null, so a
        // one-element input re-encodes as one element.
        w vector = new w(2);
        vector.a(this.version);
        Asn1Element payload = this.payload;
        if (payload != null) {
            vector.a(payload);
        }
        rj0 rj = new rj0(vector);
        rj.Z = -1;
        return rj;
    }

    public AlgorithmSequence(AlgorithmId version, Asn1Element payload) {
        this.version = version;
        this.payload = payload;
    }

    /**
     * payload keeps the default null, so encoding writes only the identifier.
     */
    public AlgorithmSequence(AlgorithmId version) {
        this.version = version;
    }
}
