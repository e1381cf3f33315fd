package unnamed;

/** What a path inside a volume looks like: "/" or absolute segments without NUL. */
public final class PathChecks {
    public static final CapturePattern STATE = new CapturePattern("/|(/[^/\\x00]+)+");

    private PathChecks() {
    }
}
