package unnamed;

import java.util.Comparator;

/** A two-argument function used as a Comparator (tag 3: its Number result is the order). */
public final class StrategyComparator implements Comparator {
    public final s81 strategy;
    public final byte tag;

    public StrategyComparator(s81 strategy, byte tag) {
        this.strategy = strategy;
        this.tag = tag;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) strategy.f(first, second)).intValue();
    }
}
