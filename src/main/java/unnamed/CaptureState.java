package unnamed;

/** What the capture screen shows: IdleState, ActiveState, StoppingState, Saved or Failed. */
public interface CaptureState {
}
