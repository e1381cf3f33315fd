package unnamed;

/** Stand-in for an obfuscated library type: the last input RetryContinuation keeps across a retry. */
public interface a52 {
}
