package unnamed;

/** Stand-in for Compose's MutableState under its obfuscated name (see MutableContent). */
public interface a62 {
    Object getValue();

    void setValue(Object value);
}
