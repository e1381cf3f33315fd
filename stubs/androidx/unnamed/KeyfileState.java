package unnamed;

/** Stand-in for an androidx internal (a ViewModel-like holder) whose Y is its coroutine scope (TaggedRunnable2 kind 26). */
public class KeyfileState {
    public Object Y;
}
