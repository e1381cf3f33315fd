package unnamed;

/** Stand-in for a kotlin-stdlib index range under an invented name; RegexSplitIterator's list form takes one. */
public class IndexRange {
}
