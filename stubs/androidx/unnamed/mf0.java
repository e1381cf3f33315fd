package unnamed;

/** Stand-in for androidx.core.util.Consumer under its obfuscated name (TaggedRunnable2 kind 22). */
public interface mf0 {
    void accept(Object value);
}
