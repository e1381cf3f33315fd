package unnamed;

import java.util.AbstractList;

/**
 * Stand-in for kotlin.text's MatchResult.groupValues under an invented name: the text of each
 * group of a match, group 0 being the whole match and "" standing for a group that matched
 * nothing.
 */
public final class MatchGroupValues extends AbstractList {
    public final RegexMatch match;

    public MatchGroupValues(RegexMatch match) {
        this.match = match;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }

    @Override
    public Object get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }
}
