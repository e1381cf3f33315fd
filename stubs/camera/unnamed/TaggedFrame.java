// Stands in for CameraX's TagBundle-carrying capture result wrapper.
package unnamed;

public final class TaggedFrame implements FrameResult {
    public final FrameResult frame;
    public final Object tagBundle;
    public final long timestamp;

    public TaggedFrame(FrameResult frame, Object tagBundle, long timestamp) {
        this.frame = frame;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public final Object getKey() {
        return frame.getKey();
    }
}
