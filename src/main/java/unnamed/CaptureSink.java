package unnamed;

/** Where a capture's bytes go: ClosedState (photo in memory) or OpenState (video file in the volume). */
public interface CaptureSink {
}
