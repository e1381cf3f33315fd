// Stands in for CameraX's EncoderImpl around a MediaCodec: state, an unboxed enum (1 configured,
// 2 started, 3 paused, 4 stopping, 5/6 pending start, 7 pending release, 8 error, 9 released),
// input, and stop/flush bookkeeping.
package unnamed;

import android.media.MediaCodec;

public final class CodecEncoder {
    public final String tag;
    public final MediaCodec mediaCodec;
    public final Object encoderInput;
    public int state = 1;
    public boolean sourceStoppedSignalled;
    public boolean stopCodecOnSurfaceStop;
    public boolean flushedAfterEndOfStream;

    public CodecEncoder(String tag, MediaCodec mediaCodec, Object encoderInput) {
        this.tag = tag;
        this.mediaCodec = mediaCodec;
        this.encoderInput = encoderInput;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void start() {
        this.mediaCodec.start();
        this.flushedAfterEndOfStream = false;
        setState(2);
    }

    public final void pause() {
        setState(3);
    }

    public final void reset() {
        this.mediaCodec.reset();
        this.flushedAfterEndOfStream = false;
    }

    public final void release() {
        this.mediaCodec.release();
        setState(9);
    }
}
