// Stands in for the owner that a main-thread capture callback reports to: processing progress and cancellation.
package unnamed;

public interface CaptureProgressSink {
    void onProgress(int progress);

    void onCancelled();
}
