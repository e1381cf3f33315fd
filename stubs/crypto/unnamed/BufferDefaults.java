// Stands in for BouncyCastle's Streams buffer size.
package unnamed;

public final class BufferDefaults {
    public static final int SIZE = 4096;
}
