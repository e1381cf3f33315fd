package unnamed;

/** Stand-in for an obfuscated library type: the request RetryContinuation keeps across a retry. */
public interface ss {
}
