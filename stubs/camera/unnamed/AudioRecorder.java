// Stands in for CameraX's AudioSource: state, an unboxed enum (1 configured, 2 started, 3 released),
// and whether a start is pending. The stand-in camera has no microphone, so starting and stopping
// only track the state.
package unnamed;

public final class AudioRecorder {
    public int state = 1;
    public boolean pendingStart;
    public boolean running;

    public final void setState(int state) {
        this.state = state;
    }

    public final void startInternal() {
        this.running = true;
    }

    public final void stopInternal() {
        this.running = false;
    }
}
