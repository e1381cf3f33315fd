package unnamed;

/** Stands in for a candidate that StepAction's default filter accepts. */
public interface Candidate {
}
