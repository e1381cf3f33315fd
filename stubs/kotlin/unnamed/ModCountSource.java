package unnamed;

/** Stand-in for a kotlin-stdlib list under an invented name, as its iterators read its modification count. */
public class ModCountSource {
    public int modCount;
}
