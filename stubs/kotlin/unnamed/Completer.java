package unnamed;

/**
 * Stand-in for kotlinx-coroutines' SharedFlow buffer under an invented name: a power-of-two ring of
 * cells from tail() (the oldest index) for size cells; advance drops emptied cells at the new end.
 */
public class Completer {
    public Object[] buffer = new Object[8];
    public long head;
    public int size;

    public long tail() {
        return head;
    }

    public void advance() {
        while (size > 0 && buffer[(int) (head + size - 1) & (buffer.length - 1)] == Closer2.EMPTY) {
            Closer2.clear(buffer, head + size - 1, null);
            size--;
        }
    }
}
