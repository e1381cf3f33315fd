/*
 * A capture listener whose behaviour is picked by the kind byte set in its constructor, with
 * target holding whatever that kind needs. Kind 0 forwards every callback to a list of child
 * listeners, kind 2 stores each frame into a FrameCollector under its lock, kind 3 forwards frames
 * to the callbacks of every target of a weakly held recorder, and kind 1 posts change and error
 * events to the main executor as tasks. Each method casts target according to the kind, so the two
 * must agree, and a callback with no case for the current kind does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CompositeListener extends CaptureListener {
    public final byte kind;
    public final Object target;

    /**
     * Generic constructor for the other kinds: the owner must have the type that kind casts to,
     * for example a FrameCollector for kind 2, or the matching callbacks throw ClassCastException.
     */
    public CompositeListener(Object owner, byte kind) {
        this.kind = kind;
        this.target = owner;
    }

    /**
     * Builds the fan-out kind 0 from a fresh ArrayList, so later changes to the caller's list do
     * not change who is called; EmptyCaptureListener entries are dropped, and an empty input gives
     * a listener that does nothing.
     */
    public CompositeListener(List listeners) {
        this.kind = 0;
        ArrayList result = new ArrayList();
        for (CaptureListener listener : (List<CaptureListener>) listeners) {
            if (!(listener instanceof EmptyCaptureListener)) {
                result.add(listener);
            }
        }
        this.target = result;
    }

    /**
     * Holding the recorder only through a WeakReference means this listener does not keep it
     * alive; once it is collected, onFrame forwards nothing.
     */
    public CompositeListener(CaptureRecorder owner) {
        this.kind = 3;
        this.target = new WeakReference(owner);
    }

    @Override
    public final void onTick(int timestamp) {
        switch (this.kind) {
            case 0:
                ArrayList listeners = (ArrayList) this.target;
                int i = 0;
                // The size is read once and children are called in list order.
                for (int size = listeners.size(); i < size; i++) {
                    ((CaptureListener) listeners.get(i)).onTick(timestamp);
                }
                break;
        }
    }

    @Override
    public final void onFrame(int sessionId, FrameResult frame) {
        switch (this.kind) {
            case 0:
                ArrayList listeners = (ArrayList) this.target;
                int i = 0;
                for (int size = listeners.size(); i < size; i++) {
                    ((CaptureListener) listeners.get(i)).onFrame(sessionId, frame);
                }
                break;
            case 2:
                FrameCollector session = (FrameCollector) this.target;
                // Checking closed while holding the session lock drops frames that arrive after
                // the session is closed, and onFrameAdded runs only when a record was actually
                // put.
                synchronized (session.lock) {
                    if (!session.closed) {
                        session.frames.put(frame.getKey(), new FrameRecord(frame));
                        session.onFrameAdded();
                    }
                }
                break;
            case 3:
                CaptureRecorder recorder = (CaptureRecorder) ((WeakReference) this.target).get();
                if (recorder != null) {
                    for (CaptureTarget target : (HashSet<CaptureTarget>) recorder.targets) {
                        RequestPlan requestPlan = target.requestPlan;
                        for (CaptureListener listener : (List<CaptureListener>) requestPlan.captureConfig.callbacks) {
                            // Each callback receives its own TaggedFrame wrapping the same frame
                            // with that plan's tag bundle and -1L.
                            listener.onFrame(sessionId, new TaggedFrame(frame, requestPlan.captureConfig.tagBundle, -1L));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onResult(int sessionId, ResultInfo result) {
        switch (this.kind) {
            case 0:
                ArrayList listeners = (ArrayList) this.target;
                int i = 0;
                for (int size = listeners.size(); i < size; i++) {
                    ((CaptureListener) listeners.get(i)).onResult(sessionId, result);
                }
                break;
        }
    }

    @Override
    public final void onChange(int requestId, int response) {
        switch (this.kind) {
            case 0:
                ArrayList listeners = (ArrayList) this.target;
                int i = 0;
                for (int size = listeners.size(); i < size; i++) {
                    ((CaptureListener) listeners.get(i)).onChange(requestId, response);
                }
                break;
            case 1:
                ((HandlerScheduledExecutor) AsyncSupport.mainExecutor()).execute(new ListenerValueTask(this, response, (byte) 4));
                break;
        }
    }

    @Override
    public final void onError(int errorCode) {
        switch (this.kind) {
            case 0:
                ArrayList listeners = (ArrayList) this.target;
                int i = 0;
                for (int size = listeners.size(); i < size; i++) {
                    ((CaptureListener) listeners.get(i)).onError(errorCode);
                }
                break;
            case 1:
                ((HandlerScheduledExecutor) AsyncSupport.mainExecutor()).execute(new ListenerTask(this, (byte) 10));
                break;
        }
    }
}
