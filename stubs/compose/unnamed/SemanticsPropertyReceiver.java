package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyReceiver: the properties a semantics block writes (kept, not read), and whether it merges or clears its descendants (SemanticsConfiguration). */
public final class SemanticsPropertyReceiver {
    public final java.util.HashMap<Object, Object> properties = new java.util.HashMap<>();
    public boolean isMerging;
    public boolean isClearing;

    public final void set(Object key, Object value) {
        properties.put(key, value);
    }
}
