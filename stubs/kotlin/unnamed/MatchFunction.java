package unnamed;

/** Stand-in for the kotlin-stdlib delimiter finder under an invented name: the next match at or after start as a (index, length) ByteArrayHolder, or null. */
public interface MatchFunction {
    Object apply(String input, int start);
}
