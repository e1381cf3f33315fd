package unnamed;

/** Stand-in for a remembered holder of a DisposableEffect's result (null until the effect has run). */
public final class ResultHolder {
    public CleanupHandle handle;
    public Object value;
}
