package unnamed;

import java.util.regex.Matcher;

/**
 * Stand-in for kotlin.text's MatcherMatchResult under an invented name: one match of a regex over
 * input; groupValuesCache keeps its group values once built.
 */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public MatchGroupValues groupValuesCache;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
