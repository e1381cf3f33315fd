package unnamed;

/**
 * Stand-in for kotlin-stdlib's DelimitedRangesSequence under an invented name: an input string and
 * the MatchFunction that finds the next delimiter; iterating gives the ranges between delimiters.
 */
public final class DelimitedSequence implements Iterable {
    public final Object input;
    public final Object matcher;

    public DelimitedSequence(CharSequence input, MatchFunction matcher) {
        this.input = input.toString();
        this.matcher = matcher;
    }

    @Override
    public java.util.Iterator iterator() {
        return new RegexSplitIterator(this);
    }
}
