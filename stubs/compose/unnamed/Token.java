package unnamed;

/** Stands in for a marker token passed to StepAction's filter constructor. */
public interface Token {
}
