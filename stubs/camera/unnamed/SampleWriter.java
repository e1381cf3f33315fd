// Stands in for one Media3 sample write: the muxer session's queue takes a copy of the sample.
package unnamed;

import android.media.MediaCodec;
import java.nio.ByteBuffer;

public final class SampleWriter {
    public final MuxerWrapper muxer;
    public final int trackIndex;
    public final ByteBuffer data;
    public final MediaCodec.BufferInfo info;

    public SampleWriter(MuxerWrapper muxer, int trackIndex, ByteBuffer data, MediaCodec.BufferInfo info) {
        this.muxer = muxer;
        this.trackIndex = trackIndex;
        this.data = data;
        this.info = info;
    }

    public final void write() {
        MuxerSession session = (MuxerSession) this.muxer.target;
        if (session == null || session.closed) {
            throw new IllegalStateException("Muxer session is closed");
        }
        ByteBuffer copy = ByteBuffer.allocate(this.info.size);
        ByteBuffer src = this.data.duplicate();
        src.position(this.info.offset);
        src.limit(this.info.offset + this.info.size);
        copy.put(src).flip();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, this.info.size, this.info.presentationTimeUs, this.info.flags);
        ((EventQueue) session.events).enqueue(new Object[]{this.trackIndex, copy, info});
    }
}
