package unnamed;

/** Stand-in for the continuation a DefaultValueSource is called with. */
public interface SuspendCallback {
}
