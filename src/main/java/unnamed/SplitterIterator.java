package unnamed;

import java.util.Iterator;

/**
 * Lazily splits input on '.', computing each token in hasNext. State 2 means a token is needed, 1
 * means a token is ready, 3 means finished, and 4 means a computation is in progress.
 */
public final class SplitterIterator implements Iterator {
    public String nextToken;
    public final StringSplitter splitter;
    public int state;
    public int currentOffset;
    public int limit;
    public final CharSequence input;

    public SplitterIterator(StringSplitter splitter, SplitOptions options, CharSequence input) {
        this.splitter = splitter;

        this.state = 2;
        this.currentOffset = 0;
        this.limit = Integer.MAX_VALUE;

        this.input = input;
    }

    @Override
    public final boolean hasNext() {
        // Finding state 4 on entry, from re-entry or an earlier throw, fails the precondition.
        Checks.checkState(state != 4);
        int ordinal = StringBuilderUtils.ordinal(state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                state = 4;
                final int searchPosition = currentOffset;
                String token;

                while (true) {
                    // Holds the separator position first and the end of the token afterwards.
                    int separatorIndex = currentOffset;
                    // currentOffset -1 means the last token was already returned.
                    if (separatorIndex == -1) {
                        state = 3;
                        token = null;
                        break;
                    }

                    Object object = splitter.strategy;
                    var input = this.input;
                    int length = input.length();
                    IndexChecks.checkPositionIndex(separatorIndex, length);

                    // Find the next '.' separator.
                    while (true) {
                        if (separatorIndex >= length) {
                            separatorIndex = -1;
                            break;
                        }
                        if (input.charAt(separatorIndex) == '.') {
                            break;
                        }
                        separatorIndex++;
                    }

                    int nextOffset;
                    // With no separator left, the token runs to the end and is marked as the last
                    // one.
                    if (separatorIndex == -1) {
                        separatorIndex = input.length();
                        currentOffset = -1;
                        nextOffset = -1;
                    } else {
                        nextOffset = separatorIndex + 1;
                        currentOffset = nextOffset;
                    }

                    if (nextOffset == searchPosition) {
                        nextOffset++;
                        currentOffset = nextOffset;
                        if (nextOffset > input.length()) {
                            currentOffset = -1;
                        }
                        continue;
                    }

                    if (searchPosition < separatorIndex) {
                        input.charAt(searchPosition);
                    }
                    if (separatorIndex > searchPosition) {
                        input.charAt(separatorIndex - 1);
                    }

                    int remaining = limit;
                    // A limit of 1 makes this token take the rest of the input, separators
                    // included.
                    if (remaining == 1) {
                        // Last allowed token: it takes the rest of the input.
                        separatorIndex = input.length();
                        currentOffset = -1;
                        if (separatorIndex > searchPosition) {
                            input.charAt(separatorIndex - 1);
                        }
                    } else {
                        limit = remaining - 1;
                    }
                    // Empty tokens are kept: "a..b" gives "a", "", "b"; "a." ends with ""; and ""
                    // gives a single "".
                    token = input.subSequence(searchPosition, separatorIndex).toString();
                    break;
                }

                nextToken = token;
                if (state != 3) {
                    state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        // Calling hasNext computes a token if one is pending. Resetting state to 2 makes the next
        // call search again.
        boolean hasNext = hasNext();
        if (hasNext) {
            this.state = 2;
            String string = this.nextToken;
            this.nextToken = null;
            return string;
        } else {
            Failures.noSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
