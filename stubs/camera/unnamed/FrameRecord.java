// Stands in for a capture result kept by a FrameCollector.
package unnamed;

public final class FrameRecord {
    public final FrameResult frame;

    public FrameRecord(FrameResult frame) {
        this.frame = frame;
    }
}
