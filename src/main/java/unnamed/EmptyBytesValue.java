/*
 * A shared singleton value that never reports content and delegates its hash to fu2.sizeWithTag
 * with tag 0.
 */
package unnamed;

public final class EmptyBytesValue extends ValueBase {
    public static final EmptyBytesValue INSTANCE = new EmptyBytesValue();
    /**
     * A shared zero-length array, so callers need not allocate their own.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];


    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public int computeHash(boolean value) {
        return fu2.sizeWithTag(0, value);
    }
}
