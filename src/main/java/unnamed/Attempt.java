package unnamed;

/** One try of a RetryPolicy's work; number counts from 1. */
public final class Attempt {
    public final int number;

    public Attempt(int number) {
        this.number = number;
    }
}
