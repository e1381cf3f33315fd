// Stands in for Kotlin's IntRange/IntProgression: first..last by step (the key commands use it as
// the allowed reply length range).
package unnamed;

public class KeyParams {
    public final int first;
    public final int last;
    public final int step;

    public KeyParams(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public final boolean contains(int value) {
        return this.step > 0 ? value >= this.first && value <= this.last : value <= this.first && value >= this.last;
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }
}
