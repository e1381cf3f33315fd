/*
 * Holds two shared Rule constants, each wrapping a singleton and built once at class load.
 */
package unnamed;

public abstract class DefaultRules {
    public static final Rule firstRule;
    public static final Rule secondRule;

    static {
        firstRule = new Rule(FirstRule.INSTANCE);
        secondRule = new Rule(SecondRule.INSTANCE);
    }
}
