/*
 * Forwards a camera frame only when its capture metadata shows focus settled and exposure and
 * white balance converged, and closes every other frame.
 */
package unnamed;

public final class FrameCaptureCallback extends FrameForwarder {
    public final void forwardIfFocused(ImageFrame frame) {
        try {
            ImageConfig info = frame.getInfo();
            CameraCaptureResult metadata = null;
            if (info instanceof MetadataImageInfo) {
                metadata = ((MetadataImageInfo) info).metadata;
            }
            // Focus counts as settled when it is locked or passively focused. A frame whose info
            // is not MetadataImageInfo has no metadata and is always closed.
            if (metadata != null && ((metadata.getFocusState() == FocusState.LOCKED_FOCUSED || metadata.getFocusState() == FocusState.PASSIVE_FOCUSED) && metadata.getExposureState() == ExposureState.CONVERGED && metadata.getWhiteBalanceState() == WhiteBalanceState.CONVERGED)) {
                super.forward(frame);
            } else {
                ((Logger2) this.listener).getClass();
                // The rejected frame is closed here because it is not handed on.
                frame.close();
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, propagates unchanged.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void forward(Object obj) {
        throw null;
    }

    public FrameCaptureCallback(int capacity, Logger2 logger) {
        super(capacity, logger);
    }

    // Rethrows the throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
