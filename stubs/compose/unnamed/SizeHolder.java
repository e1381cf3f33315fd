package unnamed;

/** Stand-in for a Compose composition-local default holder (DefaultLocalValue kind 22): a size, unset (0). */
public final class SizeHolder {
    public long size;
}
