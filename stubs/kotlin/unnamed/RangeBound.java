package unnamed;

/** Stand-in for Guava's BelowAll, AboveAll and BelowValue cuts under one invented name: kind 0 is -inf, 1 is +inf, 2 is just below value. */
public final class RangeBound extends Boundary {
    public static final RangeBound NEGATIVE_INFINITY = new RangeBound(null, (byte) 0);
    public static final RangeBound POSITIVE_INFINITY = new RangeBound(null, (byte) 1);

    public final byte kind;

    public RangeBound(Comparable value, byte kind) {
        super(value);
        this.kind = kind;
    }

    @Override
    public int infinity() {
        return kind == 0 ? -1 : kind == 1 ? 1 : 0;
    }

    @Override
    public boolean isAbove() {
        return false;
    }

    @Override
    public void appendLower(StringBuilder sb) {
        sb.append(kind == 2 ? "[" + value : "(-\u221e");
    }

    @Override
    public void appendUpper(StringBuilder sb) {
        sb.append(kind == 2 ? value + ")" : "+\u221e)");
    }
}
