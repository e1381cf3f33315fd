/*
 * Declares a one-method callback that receives a CaptureBundle.
 */
package unnamed;

public interface Callback2 {
    void onCapture(CaptureBundle bundle);
}
