package unnamed;

/**
 * Ends a capture with its final state. Tag 0 runs on CaptureManager's executor: it releases the
 * capture's files in the volume (a failure leaves the journal for a later cleanup), then posts tag
 * 1. Tag 1 runs on the main thread: publishes the state, drops the lease and tells the capture's
 * callback.
 */
public final class CaptureStateTask implements Runnable {
    public final CaptureCallback2 capture;
    public final CaptureState state;
    public final byte tag;

    public CaptureStateTask(CaptureCallback2 capture, CaptureState state, byte tag) {
        this.capture = capture;
        this.state = state;
        this.tag = tag;
    }

    @Override
    public final void run() {
        CaptureCallback2 capture = this.capture;
        if (this.tag == 0) {
            try {
                CaptureManager.cleanUpCapture(capture.context, capture);
            } catch (Throwable ignored) {
            }
            CaptureManager.mainHandler.post(new CaptureStateTask(capture, this.state, (byte) 1));
            return;
        }
        CaptureManager manager = CaptureManager.INSTANCE;
        synchronized (manager) {
            if (CaptureManager.currentCapture == capture) {
                CaptureManager.currentCapture = null;
                CaptureManager.setState(this.state);
            }
        }
        AppHolder.INSTANCE.discard(capture.entry);
        SuspendFunction2 callback = capture.callback;
        if (callback != null) {
            callback.invoke(capture, this.state);
        }
    }
}
