package unnamed;

/** Stand-in for a protobuf-lite value base (ByteString-like) under an invented name: content test and encoded size. */
public abstract class ValueBase {
    public abstract boolean hasContent();

    public abstract int computeHash(boolean value);
}
