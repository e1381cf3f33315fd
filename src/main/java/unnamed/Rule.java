package unnamed;

/** A rule shared by DefaultRules: holds the check it applies. */
public final class Rule {
    public final Object check;

    public Rule(Object check) {
        this.check = check;
    }
}
