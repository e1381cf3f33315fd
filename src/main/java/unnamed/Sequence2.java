package unnamed;

public final class Sequence2 extends Asn1Element {

  public AlgorithmId version;

  public Primitive parameters;

  /**
   * Returns the argument unchanged if it is already a Sequence2, and null for null. Otherwise it
   * accepts one or two elements: a version, then optional parameters. Any other size fails.
   */
  public static Sequence2 getInstance(Primitive obj) {
    if (obj instanceof Sequence2) {
      return (Sequence2) obj;
    }
    if (obj != null) {
      DerSequence seq = DerSequence.getInstance(obj);
      Sequence2 instance = new Sequence2();
      if (seq.size() >= 1 && seq.size() <= 2) {
        instance.version = AlgorithmId.getInstance(seq.getObjectAt(0));
        if (seq.size() > 1)
          instance.parameters = seq.getObjectAt(1);
        return instance;
      }
      Failures.illegalArgument(StringBuilderUtils.appendSize(seq, new StringBuilder("Bad sequence size: ")));
    }
    return null;
  }

  @Override
  public final org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
    EncodableVector v = new EncodableVector(2);
    v.add(this.version);
    Primitive params = this.parameters;
    // Null parameters are left out, which gives a one-element sequence.
    if (params != null) {
      v.add(params);
    }
    EncodedSequence sequence = new EncodedSequence(v);
    sequence.bodyLength = -1;
    return sequence;
  }
}
