package unnamed;

/** Stand-in for a Compose runtime owner slot under an invented name: opcode is its owner index (MainActionTask tag 3), start a segment start (ByteRangeTransform). */
public final class ByteRange {
    public int opcode;
    public int start;
}
