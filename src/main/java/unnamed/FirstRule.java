package unnamed;

/** The check of DefaultRules.firstRule. */
public final class FirstRule {
    public static final FirstRule INSTANCE = new FirstRule();
}
