package unnamed;

/** Stand-in for Compose's structuralEqualityPolicy: equal values are equivalent. */
public final class ComparisonPolicy implements MutationPolicy {
    public static final ComparisonPolicy INSTANCE = new ComparisonPolicy();

    @Override
    public final boolean isEquivalent(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
