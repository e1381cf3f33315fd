package unnamed;

import java.nio.ByteBuffer;

/**
 * R8-merged one-argument lambdas under one invented name. Tag 17: a swipe's scroll delta, handed to
 * its SwipeState (returns what it consumed). Tag 21: a worker progress frame (u8 marker 0 = done;
 * 1 = u8 phase, i64, i64 for the ProgressListener) -> Boolean done.
 */
public final class WrappingParser implements ReplyParser {
    public final Object target;
    public final byte tag;

    public WrappingParser(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object value) {
        if (tag == 17) {
            return ((SwipeState) target).dispatchRawDelta(((Number) value).floatValue());
        }
        ByteBuffer frame = (ByteBuffer) value;
        byte marker = frame.get();
        if (marker == 0) {
            return Boolean.TRUE;
        }
        if (marker != 1) {
            throw new IllegalStateException("bad progress marker " + marker);
        }
        int phase = frame.get() & 0xFF;
        long first = frame.getLong();
        long second = frame.getLong();
        if (target != null) {
            ((ProgressListener) target).invoke(phase, first, second);
        }
        return Boolean.FALSE;
    }
}
