package unnamed;

/** Stands in for the completion cause handed to a coroutine completion handler. */
public interface Outcome {
}
