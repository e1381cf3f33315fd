/*
 * Runs one of four two-argument handlers, chosen by the mode byte fixed at construction, each
 * acting on the receiver bound to this function reference. Mode 0 tears down the capture
 * activity's active recording when the finished capture matches it. Modes 1 and 2 react to an
 * activity-state change on focus nodes by pinning or releasing a handle. Any other mode takes the
 * next event from a queue's event list and applies it to the queue's state. The result is Unit, or
 * the coroutine suspension marker from a queue step that suspended, which callers must pass back
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import android.os.ParcelFileDescriptor;

import com.valsara.android.CaptureActivity;

import java.util.List;
import java.util.Map;

public final class CaptureDispatcher extends BoundFunctionReference implements SuspendFunction2 {
    public final byte mode;

    public CaptureDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, byte b) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                CaptureCallback2 activity = (CaptureCallback2) obj;
                CaptureState session = (CaptureState) obj2;
                // The getClass calls fail fast with a NullPointerException if either argument is
                // null.
                activity.getClass();
                session.getClass();
                CaptureActivity activity1 = (CaptureActivity) this.receiver;
                Map map = CaptureActivity.flashLabels;
                VideoControllerHolder holder = activity1.activeRecording;
                if (holder == null) {
                    return Unit.INSTANCE;
                }
                // A callback for a capture other than the one being recorded is stale, so it
                // returns and leaves the activity untouched.
                if (holder.capture != activity) {
                    holder = null;
                }
                if (holder == null) {
                    return Unit.INSTANCE;
                }
                // The recording is cleared before anything is closed, so later callbacks for this
                // capture find no active recording. The session is cleared only when it belongs to
                // this capture.
                activity1.activeRecording = null;
                if (activity1.session == activity) {
                    activity1.session = null;
                }
                // The pending cleanup task and the timeout are cancelled because the recording
                // they watch has ended.
                activity1.mainHandler.removeCallbacks(activity1.cleanupTask);
                activity1.cancelTimeout();
                // Any failure while closing is swallowed so the rest of the teardown still runs.
                try {
                    VideoController controller = (VideoController) holder.recording;
                    if (controller != null) {
                        controller.close();
                    }
                } catch (Throwable unused) {
                }
                // The descriptor is detached from the holder before it goes to the executor, so it
                // is handed off once and cannot be reached again through the holder.
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) holder.descriptor;
                holder.descriptor = null;
                if (descriptor != null) {
                    CaptureManager.executor.execute(new DescriptorTask(activity1, descriptor, (byte) 0));
                }
                activity1.setRecordState(RecordState.Idle);
                activity1.fallbackText.setValue(null);
                // Only an idle end state can return to the chooser. That happens when the holder
                // asks to keep it, or when the manager reports a cleanup state for the app
                // context; otherwise the screen stays as it is.
                if (session.equals(IdleState.INSTANCE)) {
                    if (!holder.keepChooser) {
                        if (CaptureManager.INSTANCE.getCleanupState(activity1.getApplicationContext()) == null) {
                            return Unit.INSTANCE;
                        }
                    }
                    activity1.setScreen(CaptureLaunchMode.Chooser);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActivityState activityState = (ActivityState) obj;
                ActivityState activityState2 = (ActivityState) obj2;
                FocusObserverNode node = (FocusObserverNode) this.receiver;
                // Acts only on an attached node, and only when the active flag actually flips
                // between the old and new state.
                if (node.isAttached) {
                    boolean active = activityState2.isActive();
                    if (active != activityState.isActive()) {
                        if (active) {
                            // observeReads runs the dispatcher against the node, which may leave a
                            // handle in pattern.value. A handle is pinned before it is stored, so
                            // pinHandle holds only pinned handles, each released when the node
                            // deactivates.
                            CapturePattern pattern = new CapturePattern((byte) 0);
                            ErrorCodes.observeReads(node, new ActionDispatcher(pattern, node, (byte) 4));
                            PinHandle pinned = null;
                            PinHandle handle = (PinHandle) pattern.value;
                            if (handle != null) {
                                handle.pin();
                                pinned = handle;
                            }
                            node.pinHandle = pinned;
                        } else {
                            PinHandle handle = node.pinHandle;
                            if (handle != null) {
                                handle.release();
                            }
                            node.pinHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActivityState activityState3 = (ActivityState) obj;
                ActivityState activityState4 = (ActivityState) obj2;
                FocusCarrier carrier = (FocusCarrier) this.receiver;
                // As in mode 1, nothing happens unless the carrier is attached and the focus flag
                // differs between the old and new state.
                if (!carrier.isAttached) {
                    return Unit.INSTANCE;
                }
                boolean focused = activityState4.isActive();
                if (focused == activityState3.isActive()) {
                    return Unit.INSTANCE;
                }
                // The transform, when set, learns the new focus flag before any pinning or
                // invalidation.
                EntryTransform transform = carrier.entryTransform;
                if (transform != null) {
                    transform.invoke(focused);
                }
                FileOpener traversalKey = FocusNodeKeys.TRAVERSAL_KEY;
                if (focused) {
                    ActivityContract.launch(carrier.coroutineScope(), null, null, new NodeLaunchBlock(carrier, null, (byte) 8), 3);
                    CapturePattern pattern = new CapturePattern((byte) 0);
                    ErrorCodes.observeReads(carrier, new NodeReadBlock(pattern, carrier, (byte) 22));
                    PinHandle handle = (PinHandle) pattern.value;
                    if (handle != null) {
                        handle.pin();
                    } else {
                        handle = null;
                    }
                    carrier.pinHandle = handle;
                    FocusedBoundsNode boundsNode = carrier.boundsNode;
                    // On gaining focus the traversal key is invalidated only if the bounds node
                    // and this carrier are both attached; on losing focus only the carrier needs
                    // to be attached.
                    if (boundsNode != null && boundsNode.node().isAttached && carrier.isAttached) {
                        NodeInvalidation.invalidate(carrier, traversalKey);
                    }
                } else {
                    PinHandle handle = carrier.pinHandle;
                    if (handle != null) {
                        handle.release();
                    }
                    carrier.pinHandle = null;
                    if (carrier.isAttached) {
                        NodeInvalidation.invalidate(carrier, traversalKey);
                    }
                }
                MiscUtils.flushBuffer(carrier);
                FocusEventSink eventSink = carrier.eventSink;
                if (eventSink == null) {
                    return Unit.INSTANCE;
                }
                // At most one marker is outstanding. On focus, any previous marker gets a release
                // event before a new one is emitted and stored; losing focus releases the marker
                // and clears the field.
                MarkerPolicy marker = carrier.focusMarker;
                if (focused) {
                    if (marker != null) {
                        carrier.emit(eventSink, new MarkerRelease(marker));
                        carrier.focusMarker = null;
                    }
                    MarkerPolicy newMarker = new MarkerPolicy();
                    carrier.emit(eventSink, newMarker);
                    carrier.focusMarker = newMarker;
                    return Unit.INSTANCE;
                }
                if (marker != null) {
                    carrier.emit(eventSink, new MarkerRelease(marker));
                    carrier.focusMarker = null;
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) obj;
                Continuation continuation = (Continuation) obj2;
                EventQueue builder = (EventQueue) this.receiver;
                // getClass fails fast if the bound queue is null.
                builder.getClass();
                ControlEvent drain = ControlEvent.DRAIN;
                ControlEvent drop = ControlEvent.DROP;
                ControlEvent cancel = ControlEvent.CANCEL;
                ControlEvent stop = ControlEvent.STOP;
                int index;
                // Picks the position of the event to handle next.
                select:
                {
                    // A single-event list is handled at once. Otherwise the list is scanned from
                    // the end: the last drop, drain, cancel or stop wins outright, and failing
                    // that the last suspending event wins. For [Item, Suspending, Item] the scan
                    // records index 1 on its way down and picks it.
                    if (list.size() != 1) {
                        index = list.size() - 1;
                        if (index >= 0) {
                            int suspendingIndex = -1;
                            while (true) {
                                int previous = index - 1;
                                QueueEvent event = (QueueEvent) list.get(index);
                                if (Intrinsics.areEqual(event, cancel) || Intrinsics.areEqual(event, drop)
                                        || Intrinsics.areEqual(event, stop) || Intrinsics.areEqual(event, drain)) {
                                    break select;
                                }
                                if ((event instanceof SuspendingEvent) && suspendingIndex < 0) {
                                    suspendingIndex = index;
                                }
                                if (previous < 0) {
                                    index = suspendingIndex;
                                    break;
                                }
                                index = previous;
                            }
                        } else {
                            index = -1;
                        }
                        // With neither kind present, only the leading run of config, error and
                        // pending events is examined, stopping at the first other kind. The last
                        // config in that run wins, then the last error. For [Pending, Config,
                        // Error, Item, Config] this gives 1, because the final config lies past
                        // the item.
                        if (index < 0) {
                            int size = list.size();
                            index = -1;
                            int errorIndex = -1;
                            for (int position = 0; position < size; position++) {
                                QueueEvent event = (QueueEvent) list.get(position);
                                if (event instanceof ConfigEvent) {
                                    index = position;
                                } else if (event instanceof ErrorEvent) {
                                    errorIndex = position;
                                } else if (!(event instanceof PendingEvent)) {
                                    break;
                                }
                            }
                            if (index < 0) {
                                if (errorIndex >= 0) {
                                    index = errorIndex;
                                } else {
                                    // While a current item exists and the state is running, the
                                    // first item or mark event is chosen. If none is found the
                                    // loop ends at count and the fallback below overwrites index.
                                    if (builder.current != null && builder.state.isRunning()) {
                                        int count = list.size();
                                        for (index = 0; index < count; index++) {
                                            QueueEvent event = (QueueEvent) list.get(index);
                                            if (event instanceof ItemEvent || event instanceof MarkEvent) {
                                                break select;
                                            }
                                        }
                                    }
                                    // The fallback takes the last event of the leading pending
                                    // run, or 0 when the list does not start with a pending event.
                                    // An empty list also ends here with 0 and the get below
                                    // throws, so callers must pass at least one event.
                                    int total = list.size();
                                    index = -1;
                                    int position = 0;
                                    while (position < total && (QueueEvent) list.get(position) instanceof PendingEvent) {
                                        index = position++;
                                    }
                                    if (index < 0) {
                                        index = 0;
                                    }
                                }
                            }
                        }
                    } else {
                        index = 0;
                    }
                }
                QueueEvent next = (QueueEvent) list.get(index);
                // A drop event is only removed. A drain event hands the whole list to the queue,
                // and a suspension from that call goes back to the caller.
                if (Intrinsics.areEqual(next, drop)) {
                    list.remove(index);
                } else if (Intrinsics.areEqual(next, drain)) {
                    Object drained = builder.drain(list, continuation);
                    if (drained == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return drained;
                    }
                } else if (Intrinsics.areEqual(next, cancel)) {
                    // Cancel notifies the listener, clears current and removes itself. It then
                    // purges earlier stop, cancel, pending and mark events, and releases and
                    // removes earlier items. Index shrinks with each removal so the walk stays
                    // within the entries that preceded the cancel. For [Item, Config, Cancel] the
                    // item is released and dropped, leaving [Config].
                    QueueListener handler = builder.listener;
                    if (handler != null) {
                        handler.onCancel();
                    }
                    builder.current = null;
                    list.remove(index);
                    int position = 0;
                    while (position < index) {
                        QueueEvent event = (QueueEvent) list.get(position);
                        if (Intrinsics.areEqual(event, stop) || Intrinsics.areEqual(event, cancel) || (event instanceof PendingEvent) || (event instanceof MarkEvent)) {
                            list.remove(position);
                            index--;
                        } else if (event instanceof ItemEvent) {
                            builder.release(((ItemEvent) event).item);
                            list.remove(position);
                            index--;
                        } else {
                            position++;
                        }
                    }
                } else if (Intrinsics.areEqual(next, stop)) {
                    // Stop follows the same pattern with a narrower purge: only earlier stop and
                    // pending events are removed, and items are kept without being released.
                    QueueListener handler2 = builder.listener;
                    if (handler2 != null) {
                        handler2.onStop();
                    }
                    builder.current = null;
                    list.remove(index);
                    int position = 0;
                    while (position < index) {
                        QueueEvent event = (QueueEvent) list.get(position);
                        if (Intrinsics.areEqual(event, stop) || (event instanceof PendingEvent)) {
                            list.remove(position);
                            index--;
                        } else {
                            position++;
                        }
                    }
                } else if (next instanceof SuspendingEvent) {
                    // Suspending, item, mark and pending events go to the queue along with their
                    // position in the list.
                    Object processed = builder.processSuspending(list, index, (SuspendingEvent) next, continuation);
                    if (processed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return processed;
                    }
                } else if (next instanceof ItemEvent) {
                    builder.processItem(list, index, (ItemEvent) next, true);
                } else if (next instanceof MarkEvent) {
                    builder.processMark(list, index, (MarkEvent) next);
                } else if (next instanceof ConfigEvent) {
                    ConfigEvent configEvent = (ConfigEvent) next;
                    // The merged extras are the defaults unchanged when the event carries no
                    // extras. Otherwise they are a new map built from the event's extras first and
                    // the defaults second.
                    Map map2 = builder.defaultExtras;
                    builder.config = configEvent.config;
                    Map map3 = configEvent.extras;
                    builder.extras = map3;
                    if (!map3.isEmpty()) {
                        MapBuilder map4 = MapFactory.builder();
                        map4.putAll(map3);
                        map4.putAll(map2);
                        map2 = map4.build();
                    }
                    builder.mergedExtras = map2;
                    // The applied config and every earlier config are removed because they are
                    // superseded. onConfigChanged runs only after the list is updated.
                    list.remove(index);
                    int position = 0;
                    while (position < index) {
                        if ((QueueEvent) list.get(position) instanceof ConfigEvent) {
                            list.remove(position);
                            index--;
                        } else {
                            position++;
                        }
                    }
                    builder.onConfigChanged();
                } else if (next instanceof ErrorEvent) {
                    // An error event rethrows its stored throwable unchanged and leaves the list
                    // as it is.
                    throw RequestState.sneakyThrow(((ErrorEvent) next).error);
                } else if (next instanceof PendingEvent) {
                    builder.processPending(list, index, true);
                } else {
                    Preconditions.throwInternal();
                    return null;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
