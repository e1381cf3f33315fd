package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one progress frame of a worker reply and answers whether it was the last one.
 * A progress frame is u8 1, u8 phase, i64 done, i64 total; u8 0 ends. 22: a ProgressListener gets
 * (phase, done, total); 23: a two-argument callback gets (done, total).
 */
public final class ReadFrameTask implements EntryTransform {
    public final Object target;
    public final byte kind;

    public ReadFrameTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        if (this.kind == 22) {
            return Boolean.valueOf(RootWorker.handleProgressFrame((ProgressListener) this.target, buffer));
        }
        int marker = buffer.get() & 255;
        if (marker == 0) {
            return Boolean.TRUE;
        }
        if (marker != 1) {
            Logger.warn("bad progress");
            return Boolean.FALSE;
        }
        buffer.get();
        ((s81) this.target).f(Long.valueOf(buffer.getLong()), Long.valueOf(buffer.getLong()));
        return Boolean.FALSE;
    }
}
