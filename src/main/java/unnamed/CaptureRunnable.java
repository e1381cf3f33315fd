/*
 * Background step of a capture session, chosen by an opcode: 0 schedules the session's expiry, 1
 * finishes a still capture from its buffered bytes, and any other value finishes a video sink.
 * Both finishing paths publish or clean up through CaptureFiles and CaptureManager. On failure
 * they turn the exception type into a localized message and a Failed state that is applied to the
 * session.
 */
package unnamed;

import android.content.Context;
import android.system.OsConstants;

import com.valsara.android.pro.dev.R;

public final class CaptureRunnable implements Runnable {
    public final byte opcode;
    public final Context context;
    public final CaptureCallback2 session;

    /**
     * The two constructors take their arguments in different orders; this one always selects
     * opcode 0.
     */
    public CaptureRunnable(Context context, CaptureCallback2 session) {
        this.opcode = 0;
        this.context = context;
        this.session = session;
    }

    public CaptureRunnable(CaptureCallback2 session, Context context, byte b) {
        this.opcode = b;
        this.session = session;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                Context context = this.context;
                CaptureCallback2 s = this.session;
                CaptureManager.INSTANCE.scheduleExpiry(context, s);
                return;
            }
            case 1: {
                CaptureCallback2 s = this.session;
                Context context = this.context;
                try {
                    ChunkedBuffer buffer = s.buffer();
                    boolean valid;
                    // Length detection, trimming and reopening happen under the buffer's own lock.
                    // Example: a size of 1200 with a detected length of 1000 truncates to 1000,
                    // while a length of -1 leaves the bytes as they are and marks the capture
                    // invalid.
                    synchronized (buffer) {
                        int length = CaptureFiles.jpegLength(buffer);
                        if (length >= 0 && length < buffer.size) {
                            buffer.truncate(length);
                        }
                        buffer.open = true;
                        valid = length >= 0;
                    }
                    if (!valid) {
                        throw new IncompleteCaptureException();
                    }
                    CaptureFiles.publish(context, s);
                    CaptureManager.INSTANCE.finishWithList(s);
                } catch (Exception exc) {
                    // An uncertain publish gets its own state from createPublishUncertainState
                    // rather than one of the messages chosen below.
                    if (exc instanceof PublishUncertainException) {
                        CaptureManager.INSTANCE.applyState(s, CaptureManager.createPublishUncertainState(context, s), true, true);
                    } else {
                        CaptureManager captureManager = CaptureManager.INSTANCE;
                        boolean retryable;
                        // A retry is offered only while the session is still current, Preparing
                        // and holding bytes, and the error is not an incomplete or expired capture
                        // or a conflict with EEXIST.
                        synchronized (captureManager) {
                            retryable = captureManager.isValid(s) && s.status == CaptureStatus.Preparing && s.buffer().size > 0
                                    && !(exc instanceof IncompleteCaptureException)
                                    && !(exc instanceof CaptureExpiredException)
                                    && (!(exc instanceof ConflictException) || ((ConflictException) exc).errno != OsConstants.EEXIST);
                        }
                        String message;
                        if (exc instanceof OverflowException) {
                            message = context.getString(R.string.capture_too_large);
                        } else if (exc instanceof IncompleteCaptureException) {
                            message = context.getString(R.string.capture_camera_failed);
                        } else if (exc instanceof CaptureExpiredException) {
                            message = context.getString(R.string.capture_expired);
                        } else if (exc instanceof ConflictException) {
                            // Conflicts map to a resource id through captureErrorResId, with the
                            // generic save-failed string passed as the fallback.
                            message = context.getString(CaptureFiles.captureErrorResId((ConflictException) exc, R.string.capture_save_failed));
                        } else {
                            message = context.getString(R.string.capture_save_failed);
                        }
                        if (retryable) {
                            // Validity is checked again under the lock because the session may
                            // have been replaced since the first check; a stale session gets no
                            // state.
                            synchronized (captureManager) {
                                if (captureManager.isValid(s)) {
                                    CaptureManager.setState(new Failed(message, true));
                                }
                            }
                        } else {
                            CaptureManager.setCaptureStateDefault(captureManager, s, new Failed(message, false), 8);
                        }
                    }
                }
                return;
            }
            default: {
                CaptureCallback2 s = this.session;
                Context context = this.context;
                CaptureManager captureManager = CaptureManager.INSTANCE;
                try {
                    ((OpenState) s.sink).handle.finish();
                    CaptureManager.cleanUpCapture(context, s);
                    captureManager.finishWithList(s);
                } catch (Exception exc) {
                    boolean uncertain = exc instanceof PublishUncertainException;
                    String message;
                    if (uncertain) {
                        message = CaptureManager.createPublishUncertainState(context, s).message;
                    } else if (exc instanceof SampleLimitException) {
                        message = context.getString(R.string.capture_video_sample_limit);
                    } else if (exc instanceof InvalidFileException) {
                        message = context.getString(R.string.capture_video_invalid);
                    } else if (exc instanceof ConflictException) {
                        message = context.getString(CaptureFiles.captureErrorResId((ConflictException) exc, R.string.capture_video_save_failed));
                    } else {
                        message = context.getString(R.string.capture_video_save_failed);
                    }
                    // The failure is applied as not retryable, with the last flag true only for an
                    // uncertain publish.
                    captureManager.applyState(s, new Failed(message, false), true, uncertain);
                }
                return;
            }
        }
    }
}
