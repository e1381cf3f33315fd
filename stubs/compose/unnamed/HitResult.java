package unnamed;

/** Stand-in for Compose UI's HitTestResult: the nodes hit so far and where the walk stops. */
public final class HitResult {
    public final ObjectList hits = new ObjectList(new Object[16]);
    public int stop = -1;
}
