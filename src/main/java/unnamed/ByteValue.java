/*
 * Wraps one byte in an immutable object.
 */
package unnamed;

public final class ByteValue {
    public final byte value;

    public ByteValue(byte value) {
        this.value = value;
    }
}
