package unnamed;

/** Stand-in for a disposable registration under an invented name. */
public interface Disposable {
    void dispose();
}
