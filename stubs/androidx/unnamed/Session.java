package unnamed;

/** Stand-in for a library session under an invented name: a coroutine Job (value) or a keyed session whose handle is released when its key or label changes (BackgroundJob 4, TaggedRunnable 7). */
public class Session {
    public Object value;
    public Key2 key;
    public String label;
    public Config2 config;
    public Object uri;
    public Object[] args;
    public SessionHandle handle;
    public int resets;

    public void reset() {
        resets++;
    }
}
