package unnamed;

/** The callback of a worker request answered by progress frames (done, total). */
public interface PageHandler extends s81 {
}
