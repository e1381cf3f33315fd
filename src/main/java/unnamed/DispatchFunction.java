/*
 * Routes a single-argument callback to one of thirty behaviours, chosen by the byte tag fixed at
 * construction. Each behaviour casts its two captured objects from first and second, plus the call
 * argument t. The behaviours remove or unregister items, register items and return a
 * DisposeAction, and draw into a canvas or draw area. Others bridge coroutine completion to result
 * holders and callbacks, validate an encrypted copy by listing and hashing its entries, open and
 * read file streams, and update dialog state. Any throwable, checked or not, leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class DispatchFunction implements EntryTransform {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other value
     * falls to the border-drawing default.
     */
    public final byte tag;
    /**
     * first and second have no fixed type. Each case casts them to what it expects, so a tag
     * paired with objects of other types fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * This form always builds a tag-25 instance that draws text with painter and style; the
     * renderer argument is not kept.
     */
    public DispatchFunction(TextRenderer renderer, TextPainter painter, TextStyleSource style) {
        this.tag = (byte) 25;
        this.first = painter;
        this.second = style;
    }

    /**
     * The tag must match the types of obj and obj2 expected by the case that will read them.
     */
    public DispatchFunction(Object obj, Object obj2, byte b) {
        this.tag = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.EntryTransform
    public final Object invoke(Object t) {
        // The catch below covers every case. Checked exceptions, such as IOException from reads or
        // NoSuchAlgorithmException from MessageDigest, therefore pass through rethrow without
        // being wrapped.
        try {
            InputStream inputStream;
            switch (this.tag) {
                case 0: {
                    CompletionRegistry registry = (CompletionRegistry) this.first;
                    registry.remove((CompletionEntry) this.second);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Outcome outcome = (Outcome) t;
                    Unit unit = Unit.INSTANCE;
                    ViewModelHolder holder = (ViewModelHolder) this.first;
                    ChannelHolder channelHolder = (ChannelHolder) this.second;
                    // Cancels the pending job and completes the channel's deferred, then nulls
                    // both fields, so a repeat call finds nothing to cancel or complete. The
                    // outcome argument is not read.
                    kotlinx.coroutines.Job pending = holder.pending;
                    if (pending != null) {
                        pending.cancel((CancellationException) null);
                    }
                    holder.pending = null;
                    kotlinx.coroutines.CompletableDeferred job = channelHolder.job;
                    if (job != null) {
                        job.complete(unit);
                    }
                    channelHolder.job = null;
                    return unit;
                }
                case 2: {
                    RequestHolder holder = (RequestHolder) this.first;
                    BackRequest request = (BackRequest) this.second;
                    Ticker ticker = (Ticker) t;
                    BackEventDispatcher dispatcher = holder.dispatcher;
                    // A direct dispatcher takes the request's own callback. Otherwise a new
                    // OwnerCallback is linked to the owner, recorded in owner.callbacks and
                    // registered with the dispatcher from the provider. With neither present, the
                    // state error is raised.
                    if (dispatcher != null) {
                        BackEventDispatcher.register(dispatcher, request.callback);
                    } else {
                        DispatcherProvider provider = holder.provider;
                        if (provider == null) {
                            Checks.stateError("Unreachable");
                            return null;
                        }
                        CallbackOwner owner = request.owner;
                        OwnerLink link = new OwnerLink(owner, null);
                        OwnerCallback callback = new OwnerCallback(owner, link);
                        owner.callbacks.add(callback);
                        BackEventDispatcher.register(provider.get(), callback);
                    }
                    // The returned DisposeAction carries tag 0 together with the same holder and
                    // request.
                    return new DisposeAction(holder, request, (byte) 0);
                }
                case 3:
                    CanvasScope drawScope = (CanvasScope) t;
                    drawScope.beginDraw();
                    Renderer.render(drawScope, (Scroller) this.first, (Layout) this.second, 0.0f, null, 60);
                    return Unit.INSTANCE;
                case 4:
                    CanvasScope drawScope2 = (CanvasScope) t;
                    drawScope2.beginDraw();
                    // Differs from case 3 only in reading the scroller from the content holder's
                    // content at draw time instead of capturing it directly.
                    ContentHolder contentHolder = (ContentHolder) this.first;
                    Renderer.render(drawScope2, contentHolder.content, (Layout) this.second, 0.0f, null, 60);
                    return Unit.INSTANCE;
                case 5: {
                    ListenerHost taskHolder = (ListenerHost) this.first;
                    taskHolder.registry.unregister((Listener) this.second);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Context session = (Context) this.first;
                    CaptureEntry entry = (CaptureEntry) this.second;
                    RootWorker worker = (RootWorker) t;
                    CaptureFiles.beginCapture(worker, session, entry);
                    return Unit.INSTANCE;
                }
                case 7: {
                    NodeFilter filter = (NodeFilter) this.first;
                    Ref.BooleanRef matched = (Ref.BooleanRef) this.second;
                    boolean matches = ((NodeMatcher) t).matchesFilter(filter);
                    boolean any;
                    // matched is shared across calls and, once true, stays true. Example: a
                    // non-matching node then a matching one return true, then false, and every
                    // later node returns false whatever it matches.
                    if (!matched.element && !matches) {
                        any = false;
                    } else {
                        any = true;
                    }
                    matched.element = any;
                    return !any;
                }
                case 8: {
                    NodePredicate predicate = (NodePredicate) this.first;
                    Ref.BooleanRef matched = (Ref.BooleanRef) this.second;
                    // Same accumulation as case 7, but the test uses matchesPredicate instead of
                    // matchesFilter.
                    boolean matches = ((NodeMatcher) t).matchesPredicate(predicate);
                    boolean any;
                    if (!matched.element && !matches) {
                        any = false;
                    } else {
                        any = true;
                    }
                    matched.element = any;
                    return !any;
                }
                case 9:
                    CanvasScope drawScope3 = (CanvasScope) t;
                    drawScope3.beginDraw();
                    // The cursor is drawn only while the session is focused or hovered; otherwise
                    // nothing follows beginDraw.
                    if (((Boolean) ((TextInputSession) this.first).focused.getValue()).booleanValue() || ((Boolean) ((TextInputSession) this.first).hovered.getValue()).booleanValue()) {
                        Renderer.renderCursor(drawScope3, (Layout) this.second, 0L, 0L, 0.0f, null, 126);
                    }
                    return Unit.INSTANCE;
                case 10: {
                    kotlinx.coroutines.Deferred source = (kotlinx.coroutines.Deferred) this.first;
                    PendingResult result = (PendingResult) this.second;
                    Throwable error = (Throwable) t;
                    // t is the completion cause. A null cause means source finished normally, and
                    // its value is forwarded via getCompleted. A CancellationException cancels
                    // result, and any other throwable fails it.
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            result.cancel((CancellationException) error);
                        } else {
                            result.fail(error);
                        }
                    } else {
                        result.complete(source.getCompleted());
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    ResultCallback callback = (ResultCallback) this.first;
                    PendingResult result = (PendingResult) this.second;
                    Throwable error = (Throwable) t;
                    // A null cause hands result's value to onSuccess; any non-null cause,
                    // cancellation included, goes to onFailure.
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            callback.onFailure(error);
                        } else {
                            callback.onFailure(error);
                        }
                    } else {
                        callback.onSuccess(result.getResult());
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    Map expected = (Map) this.first;
                    ProgressCallback progress = (ProgressCallback) this.second;
                    RootWorker worker = (RootWorker) t;
                    // Only the root directory is listed. Validation fails unless the listed entry
                    // names form exactly the same set as expected's keys.
                    ArrayList files = worker.listEntries("/");
                    Set names = expected.keySet();
                    if (files.size() == names.size()) {
                        // Names go into a set, so a repeated name makes the set smaller than
                        // files.size(). The equals check then fails even though the size check
                        // passed.
                        Collection listed = new LinkedHashSet<>();
                        int size = files.size();
                        int i = 0;
                        while (i < size) {
                            Object item = files.get(i);
                            i++;
                            listed.add(((FileEntry) item).name);
                        }
                        if (listed.equals(names)) {
                            long total = 0L;
                            // total is the sum of the expected sizes and is the total in every
                            // progress report; the first report shows zero bytes done.
                            for (ExpectedFile file : (Collection<ExpectedFile>) expected.values()) {
                                total += file.size;
                            }
                            progress.report(new Progress(-1, 0L, total, 0, 8));
                            int count = files.size();
                            int index = 0;
                            long done = 0L;
                            while (index < count) {
                                Object item = files.get(index);
                                index++;
                                FileEntry entry = (FileEntry) item;
                                String name = entry.name;
                                StatInfo info = entry.info;
                                Object value = expected.get(name);
                                if (value != null) {
                                    ExpectedFile file = (ExpectedFile) value;
                                    long length = file.size;
                                    // A file is hashed only when the entry is a regular file whose
                                    // size equals the expected size. Anything else fails at once
                                    // without reading.
                                    if (info.isFile() && info.size == length) {
                                        MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                        int handle = worker.sendFlagRequest("/".concat(entry.name), false);
                                        long position = 0L;
                                        // Reads chunks of at most 1048576 bytes starting at
                                        // position; a 2.5 MiB file takes reads of 1048576, 1048576
                                        // and 524288 bytes. A chunk that is empty or longer than
                                        // what remains fails validation, which also stops the loop
                                        // from repeating a zero-length read forever.
                                        while (position < length) {
                                            long remaining = length - position;
                                            try {
                                                byte[] chunk = worker.readBlock(handle, (int) Math.min(1048576L, remaining), position);
                                                if (chunk.length == 0 || chunk.length > remaining) {
                                                    throw new IOException("encrypted copy validation failed");
                                                }
                                                digest.update(chunk);
                                                position += (long) chunk.length;
                                                done += (long) chunk.length;
                                                // Each chunk is zeroed after hashing and counted
                                                // into done, which accumulates across all files.
                                                Arrays.fill(chunk, 0, chunk.length, (byte) 0);
                                                progress.report(new Progress(-1, done, total, 0, 8));
                                            } catch (Throwable e) {
                                                // The handle request is sent on this failure path
                                                // before rethrowing, and after the loop on success,
                                                // so each opened handle gets exactly one such
                                                // request.
                                                worker.sendIntRequest(handle);
                                                throw e;
                                            }
                                        }
                                        worker.sendIntRequest(handle);
                                        // The digest over all chunks must equal the stored sha256
                                        // bytes; a match moves on to the next entry.
                                        if (Arrays.equals(digest.digest(), file.sha256)) {
                                            continue;
                                        }
                                        IoChecks.ioError("encrypted copy validation failed");
                                        return null;
                                    }
                                    IoChecks.ioError("encrypted copy validation failed");
                                    return null;
                                }
                                // Reached when expected maps a listed name to null.
                                Checks.stateError("Required value was null.");
                                return null;
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    IoChecks.ioError("encrypted copy validation failed");
                    return null;
                }
                case 13:
                    Uri uri = (Uri) t;
                    RequestState requestState = (RequestState) this.second;
                    // Throws NullPointerException for a null uri before the resolver is called.
                    uri.getClass();
                    // Opens in write mode with the request's cancellation signal. A null
                    // descriptor yields null; otherwise it is wrapped from offset 0 with unknown
                    // length, -1.
                    ParcelFileDescriptor fileDescriptor = ((ContentResolver) this.first).openFileDescriptor(uri, "w", requestState.cancellationSignal);
                    if (fileDescriptor != null) {
                        return new AssetFileDescriptor(fileDescriptor, 0L, -1L);
                    }
                    return null;
                case 14: {
                    ObserverHost host = (ObserverHost) this.first;
                    host.observers.remove((HostObserver) this.second);
                    return Unit.INSTANCE;
                }
                case 15: {
                    CompletionRegistry registry = (CompletionRegistry) this.first;
                    registry.remove((CompletionMarker) this.second);
                    return Unit.INSTANCE;
                }
                case 16: {
                    NameResolver resolver = (NameResolver) this.first;
                    Context context = (Context) this.second;
                    RequestState state = (RequestState) t;
                    // Runs a TripleDispatchTask with tag 6 through the request state and returns
                    // its result as a String.
                    return (String) state.execute(new TripleDispatchTask(resolver, context, state, (byte) 6));
                }
                case 17: {
                    WatchdogHost host = (WatchdogHost) this.first;
                    host.handler.removeCallbacks((TimeoutWatchdog) this.second);
                    return Unit.INSTANCE;
                }
                case 18:
                    Document document = (Document) this.first;
                    byte[] buffer = (byte[]) this.second;
                    int offset = ((Integer) t).intValue();
                    int read;
                    try {
                        // The stream must still be present. Once end of stream has cleared it, any
                        // further read throws IllegalStateException.
                        Object obj = document.streamRef.get();
                        if (obj == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        InputStream inputStream2 = (InputStream) obj;
                        // Fills from offset to the end of buffer. The returned count is this
                        // read's result, which is -1 at end of stream.
                        read = inputStream2.read(buffer, offset, buffer.length - offset);
                        if (read < 0) {
                            // At end of stream the descriptor is closed first. getAndSet then
                            // detaches the stream before closing it, so only the caller that takes
                            // the reference closes it.
                            AssetFileDescriptor descriptor = document.descriptor;
                            if (descriptor != null) {
                                ParcelFileDescriptor parcelDescriptor = descriptor.getParcelFileDescriptor();
                                if (parcelDescriptor != null) {
                                    FileDescriptors.close(parcelDescriptor);
                                }
                            }
                            inputStream = (InputStream) document.streamRef.getAndSet(null);
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }
                    } finally {
                        // With wipe set, the whole buffer, including bytes just read, is zeroed on
                        // every outcome, whether the read succeeds or throws.
                        if (document.wipe) {
                            Arrays.fill(buffer, 0, buffer.length, (byte) 0);
                        }
                    }
                    return Integer.valueOf(read);
                case 19: {
                    AnimatedRenderer renderer = (AnimatedRenderer) this.first;
                    AnimationEntry slot = (AnimationEntry) this.second;
                    // Adding the slot also sets expanded to true, and the tag-1 DisposeAction
                    // returned is built over the same renderer and slot.
                    renderer.entries.add(slot);
                    renderer.expanded.setValue(Boolean.TRUE);
                    return new DisposeAction(renderer, slot, (byte) 1);
                }
                case 20: {
                    Pipeline pipeline = (Pipeline) this.first;
                    Object key = this.second;
                    // key joins activeKeys, and a tag-2 DisposeAction over the same pipeline and
                    // key is returned.
                    pipeline.activeKeys.add(key);
                    return new DisposeAction(pipeline, key, (byte) 2);
                }
                case 21:
                    Map map = (Map) t;
                    Object config = this.first;
                    MapWrapper mapWrapper = (MapWrapper) this.second;
                    return new Pipeline(config, map, mapWrapper);
                case 22: {
                    SuspendFunction2 reporter = (SuspendFunction2) this.first;
                    IntCounter ref = (IntCounter) this.second;
                    Progress progress = (Progress) t;
                    // Forwards each progress value together with the counter's value as read at
                    // call time.
                    reporter.invoke(ref.value, progress);
                    return Unit.INSTANCE;
                }
                case 23:
                    byte[] block = (byte[]) t;
                    // A null block throws NullPointerException before the task runs; the task's
                    // numeric result is narrowed to an Integer.
                    block.getClass();
                    FileInputStream fileInputStream = (FileInputStream) this.second;
                    return Integer.valueOf(((Number) ((RequestState) this.first).execute(new DispatchingTask(fileInputStream, block, (byte) 28))).intValue());
                case 24: {
                    CommandParser parser = (CommandParser) this.first;
                    String tagName = (String) this.second;
                    String line = (String) t;
                    // A line that fails to parse is logged as a warning under tagName and
                    // swallowed, so invoke still returns normally.
                    try {
                        parser.parse(line);
                    } catch (Exception e) {
                        AppLog log = AppLog.INSTANCE;
                        AppLog.warn(tagName);
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    TextPainter painter = (TextPainter) this.first;
                    TextStyleSource style = (TextStyleSource) this.second;
                    LayoutEvent event = (LayoutEvent) t;
                    // Draws the whole text, from index 0 to the length of the layout's input text.
                    TextRenderer.drawRange(painter, style, event, 0, event.layout.input.text.value.length());
                    return Unit.INSTANCE;
                }
                case 26: {
                    ObservedScope renderer = (ObservedScope) this.first;
                    // Queues the argument with its converter as a PendingEvent instead of acting
                    // on it now.
                    renderer.pendingEvents.add(new PendingEvent((Converter) this.second, t));
                    return Unit.INSTANCE;
                }
                case 27: {
                    Set keys = (Set) this.first;
                    ObservedScope renderer = (ObservedScope) this.second;
                    // Only values in keys are looked up. bindings maps a value either to a single
                    // Converter or to a v52 holding several, and each one found is added to
                    // collected.
                    if (keys.contains(t)) {
                        u52 bindings = renderer.bindings;
                        v52 collected = renderer.collected;
                        Object found = bindings.g(t);
                        if (found != null) {
                            if (found instanceof v52) {
                                v52 set = (v52) found;
                                Object[] elements = set.b;
                                long[] metadata = set.a;
                                int last = metadata.length - 2;
                                if (last >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // skips groups of eight slots that hold no element
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Every group scans 8 slots except the last, which
                                            // scans 7. For a group below last, group - last is
                                            // negative and the shift yields 0; when group equals
                                            // last, it yields 1. The loop then stops after that
                                            // shortened group.
                                            int slots = 8 - (~(group - last) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // Only slots whose low control byte is below 128
                                                // pass their element on; word then shifts right one
                                                // byte per slot.
                                                if ((0xffL & word) < 128L) {
                                                    collected.a((Converter) elements[(group << 3) + slot]);
                                                }
                                                word >>= 8;
                                            }
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (group == last) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                collected.a((Converter) found);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 28: {
                    Screen screen = (Screen) this.first;
                    DialogState state = (DialogState) this.second;
                    String message = (String) t;
                    Navigator navigator = Navigator.INSTANCE;
                    // Results for a screen that is no longer current are dropped. Otherwise
                    // loading is cleared; a null message clears the navigator's pending value, and
                    // a non-null one is shown in the dialog.
                    if ((Screen) Navigator.currentScreen.getValue() == screen) {
                        state.loading.setValue(Boolean.FALSE);
                        if (message == null) {
                            Navigator.setPending(null);
                        } else {
                            state.message.setValue(message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    BorderStyle style = (BorderStyle) this.first;
                    BorderPath path = (BorderPath) this.second;
                    DrawArea area = (DrawArea) t;
                    // Width and radius are converted with the area's toPx before drawing; dashed
                    // selects the dashed stroke, and otherwise a solid one is drawn.
                    boolean dashed = style.dashed;
                    float width = style.width;
                    if (dashed) {
                        DrawArea.drawDashed(area, path, area.toPx(width), area.toPx(style.radius));
                    } else {
                        DrawArea.drawSolid(area, path, area.toPx(width), area.toPx(style.radius));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked, so the original
        // throwable propagates as is. The RuntimeException return type is never produced; it only
        // lets callers write throw.
        throw (T) thrown;
    }
}
