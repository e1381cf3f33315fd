/*
 * CaptureCallback2 picks Photo for a ClosedState sink and Video otherwise.
 */
package unnamed;

public enum CaptureKind {
    Photo,
    Video
}
