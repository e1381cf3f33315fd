package unnamed;

/** Stand-in for an androidx internal (a ViewModel-like holder) whose Y is its coroutine scope (TaggedRunnable2 kind 26). */
public class KeyfileState {
    public Object Y;
    /** KeyfileLoadTask's holder (tag 0): the two keyfiles read by KeyfileReadAction, null until read. */
    public kotlin.Pair<byte[], byte[]> keyBuffers;

    public KeyfileState() {
    }

    public KeyfileState(int tag) {
    }
}
