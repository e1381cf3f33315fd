package unnamed;

/** Stand-in for an obfuscated library type; SourceCallbackPair holds one with its callback. */
public interface dr {
}
