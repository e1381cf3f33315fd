package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Ref.IntRef under an invented name: a mutable int that lambdas
 * capture; value is its element, also read and written through get() and set().
 */
public class IntCounter {
    public int value;

    public IntCounter() {
    }

    public IntCounter(int value) {
        this.value = value;
    }

    public final int get() {
        return value;
    }

    public final void set(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
