package unnamed;

/** The check of DefaultRules.secondRule. */
public final class SecondRule {
    public static final SecondRule INSTANCE = new SecondRule();
}
