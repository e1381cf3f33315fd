/*
 * One Runnable type carries many small tasks: taskKind selects a case in run, and the two untyped
 * fields are cast to whatever that case needs. The cases cover codec callbacks, observable value
 * delivery, a lock broadcast, edition-transfer dialogs and imports, surface release, image capture
 * processing, and executor, latch and thread-local wrappers. Some cases post another
 * TaggedRunnable2 to an executor, so kind 2 leads to kind 3 and kind 17 leads to kind 24. The
 * general constructor stores its arguments in swapped order, which every cast in run relies on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.valsara.android.CaptureActivity;
import com.valsara.android.LockReceiver;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedRunnable2 implements Runnable {
    /**
     * Values 0 to 28 have their own case in run; every other value falls through to the default
     * case.
     */
    public final byte taskKind;
    /**
     * Holds the second object passed to the general constructor, while secondArg holds the first.
     */
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final void run() {
        byte kind = this.taskKind;
        switch (kind) {
            case 0: {
                ((Collector) this.secondArg).a((ns) this.firstArg);
                break;
            }
            case 1: {
                ay0 outer = (ay0) this.secondArg;
                MediaCodec.CodecException err = (MediaCodec.CodecException) this.firstArg;
                cy0 ownerState = outer.l;
                // The state F is mapped to an index: 0, 7 and 8 ignore the error, 1 to 6 report it
                // through b with code 1 and the codec message, and any other index fails with the
                // state name.
                switch (StringBuilderUtils.encoderStateName(ownerState.F)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        ownerState.b(1, err.getMessage(), err);
                        break;
                    default:
                        Preconditions.failState("Unknown state: ".concat(StaticHelpers.stateName(ownerState.F)));
                }
                break;
            }
            case 2: {
                ay0 outer = (ay0) this.secondArg;
                MediaFormat fmt = (MediaFormat) this.firstArg;
                cy0 ownerState = outer.l;
                // When j is set, the format change is only logged with the reset message and not
                // forwarded.
                if (!outer.j) {
                    switch (StringBuilderUtils.encoderStateName(ownerState.F)) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            ox0 callback;
                            Executor exec;
                            // The callback and executor are read together under lock b so they
                            // match; the post itself happens outside the lock.
                            synchronized (ownerState.b) {
                                callback = ownerState.t;
                                exec = ownerState.u;
                            }
                            try {
                                // Posts kind 3 with the callback as secondArg and the format as
                                // firstArg, so the callback receives the format on its own
                                // executor.
                                exec.execute(new TaggedRunnable2(callback, fmt, (byte) 3));
                                break;
                            } catch (RejectedExecutionException ex) {
                                Strings.z(ownerState.a, "Unable to post to the supplied executor.", ex);
                                break;
                            }
                        default:
                            Preconditions.failState("Unknown state: ".concat(StaticHelpers.stateName(ownerState.F)));
                    }
                } else {
                    Strings.p0(ownerState.a, "Receives onOutputFormatChanged after codec is reset.");
                }
                break;
            }
            case 3: {
                ox0 cb = (ox0) this.secondArg;
                MediaFormat fmt = (MediaFormat) this.firstArg;
                // The format is wrapped in an h4 tagged 6 before it is handed to r.
                cb.r(new h4(fmt, (byte) 6));
                break;
            }
            case 4: {
                ox0 cb = (ox0) this.secondArg;
                mx0 evt = (mx0) this.firstArg;
                cb.a(evt);
                break;
            }
            case 5: {
                fu2 listener = (fu2) this.secondArg;
                zs1 owner = (zs1) this.firstArg;
                Set newPeers = new HashSet();
                LinkedHashSet<Object> entries;
                // With no listener the set stays empty; owner.h is then null-checked by getClass,
                // which throws NullPointerException if it is missing.
                if (listener != null) {
                    entries = (LinkedHashSet) listener.delegate;
                    newPeers.addAll(entries);
                }
                ro0 sink = (ro0) owner.h;
                sink.getClass();
                break;
            }
            case 6: {
                KeyBlob blob = (KeyBlob) this.firstArg;
                Collector cb = (Collector) this.secondArg;
                c52 holder = (c52) blob.Z;
                // Reads the holder's current value; kind 6 delivers nothing while it is null.
                dx1 item = (dx1) holder.c();
                if (item != null) {
                    cb.a(item.a);
                }
                break;
            }
            case 7: {
                KeyBlob blob = (KeyBlob) this.secondArg;
                Callback3 cb = (Callback3) this.firstArg;
                c52 holder = (c52) blob.Z;
                dx1 item = (dx1) holder.c();
                // Unlike kind 6, a missing value is reported to the callback through d as an
                // IllegalStateException instead of being skipped.
                if (item == null) {
                    cb.d(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    cb.b(item.a);
                }
                break;
            }
            case 8: {
                Map.Entry entry = (Map.Entry) this.secondArg;
                dx1 item = (dx1) this.firstArg;
                // The entry's key is the Collector and its value is not read; item.getClass throws
                // on a null item before anything is delivered.
                Collector cb = (Collector) entry.getKey();
                item.getClass();
                cb.a(item.a);
                break;
            }
            case 9: {
                Intent intent = (Intent) this.secondArg;
                BroadcastReceiver.PendingResult pr = (BroadcastReceiver.PendingResult) this.firstArg;
                int stability = LockReceiver.DEFAULT_CODE;
                try {
                    // The idle action locks only if the app is idle; any other action locks at
                    // once.
                    if (Intrinsics.areEqual(intent.getAction(), "com.valsara.android.action.IDLE")) {
                        AppHolder.INSTANCE.lockIfIdle();
                    } else {
                        AppHolder.INSTANCE.lock(null);
                    }
                } finally {
                    // finish runs in finally, so the pending broadcast result is completed even if
                    // locking throws.
                    pr.finish();
                }
                break;
            }
            case 10: {
                SharedPreferences prefs = (SharedPreferences) this.secondArg;
                Dispatcher main = (Dispatcher) this.firstArg;
                int prev = MainActivity.$stable;
                // A missing editionTransitionNotice key reads as false, so the notice is still
                // considered.
                if (!prefs.getBoolean("editionTransitionNotice", false)) {
                    main.getClass();
                    Dispatcher disp = Dispatcher.INSTANCE;
                    boolean noPendingDialog = Dispatcher.currentRequest() == null && FileImporter.cancelHandle.get() == null;
                    disp = Dispatcher.INSTANCE;
                    // PeerEditionInfo becomes current only when there is no current request, no
                    // import cancel handle, no pending open and no active picker; while any of
                    // these exists the notice is skipped.
                    if (noPendingDialog && Dispatcher.pendingOpen() == null && Dispatcher.activePicker.getValue() == null) {
                        main.setCurrent(PeerEditionInfo.INSTANCE);
                    }
                }
                break;
            }
            case 11: {
                Context ctx = (Context) this.secondArg;
                ImportSource peer = (ImportSource) this.firstArg;
                int prev = MainActivity.$stable;
                PeerEditionInfo manager = PeerEditionInfo.INSTANCE;
                ctx.getClass();
                // The listing is loaded fresh from ctx, and only the peer's id is used to find the
                // matching container in it.
                PeerEditionInfo.Listing state = PeerEditionInfo.load(ctx);
                if (state.enabled) {
                    Iterable items = state.containers;
                    ImportSource match = null;
                    // The first container with an equal id wins; later duplicates are ignored.
                    for (Object o : (Iterable<ImportSource>) items) {
                        if (((ImportSource) o).id.equals(peer.id)) {
                            match = (ImportSource) o;
                            break;
                        }
                    }
                    // A busy listing and a missing match both lead to the same busy message.
                    if (!state.busy && match != null) {
                        AppHolder instance = AppHolder.INSTANCE;
                        ImportSource captured = match;
                        // Runs a DispatchTask of kind 4 for the matched container, with
                        // import_failed as the failure text; the imported message appears only
                        // when runWithProgress returns true.
                        if (AppHolder.runWithProgress(R.string.import_failed, captured.name, null, null, null, new DispatchTask(ctx, captured, (byte) 4), 252)) {
                            Dispatcher main = Dispatcher.INSTANCE;
                            String importedStr = ctx.getString(R.string.imported);
                            Dispatcher.showMessage(importedStr);
                        }
                        manager = PeerEditionInfo.INSTANCE;
                        // The listing is reloaded after the import whether or not it succeeded.
                        PeerEditionInfo.load(ctx);
                    } else {
                        Dispatcher main = Dispatcher.INSTANCE;
                        String label = ctx.getString(R.string.peer_edition_name);
                        String busyMsg = ctx.getString(R.string.peer_busy, label);
                        Dispatcher.showMessage(busyMsg);
                    }
                } else {
                    // Transfer is disabled, so the peer edition is reported as unavailable.
                    Dispatcher main = Dispatcher.INSTANCE;
                    String label = ctx.getString(R.string.peer_edition_name);
                    String unavailMsg = ctx.getString(R.string.peer_transfer_unavailable, label);
                    Dispatcher.showMessage(unavailMsg);
                }
                break;
            }
            case 12: {
                l22 emitter = (l22) this.secondArg;
                cg1 obs = (cg1) this.firstArg;
                obs.d(emitter);
                break;
            }
            case 13: {
                Surface src = (Surface) this.secondArg;
                SurfaceTexture tex = (SurfaceTexture) this.firstArg;
                // The Surface is released before the SurfaceTexture it was paired with.
                src.release();
                tex.release();
                break;
            }
            case 14: {
                vm2 emitter = (vm2) this.secondArg;
                jj3 obs = (jj3) this.firstArg;
                emitter.a(obs);
                break;
            }
            case 15: {
                sw0 wrapper = (sw0) this.secondArg;
                jj3 obs = (jj3) this.firstArg;
                ((in2) wrapper.Y).T0.a(obs);
                break;
            }
            case 16: {
                zn2 req = (zn2) this.secondArg;
                Bitmap bmp = (Bitmap) this.firstArg;
                Strings.O("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + req.a);
                zt2 team = req.g;
                d82.i();
                // If team.g is set the bitmap is dropped; otherwise it goes to the pipeline
                // executor c as a u8 task of kind 7.
                if (!team.g) {
                    il pipeline = team.a;
                    pipeline.c.execute(new u8(pipeline, bmp, (byte) 7));
                }
                break;
            }
            case 17: {
                zn2 req = (zn2) this.secondArg;
                ag1 img = (ag1) this.firstArg;
                Strings.O("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + req.a);
                zt2 team = req.g;
                d82.i();
                // When team.g is set the image is closed here, because no later task receives it.
                if (team.g) {
                    img.close();
                } else {
                    // Checks through StorageUtils.o that team.c.Y is already done before team.a()
                    // runs; the image then goes to kind 24 on executor c, which closes it in
                    // finally.
                    StorageUtils.o("onImageCaptured() must be called before onFinalResult()", team.c.Y.isDone());
                    team.a();
                    il pipeline = team.a;
                    pipeline.c.execute(new TaggedRunnable2(pipeline, img, (byte) 24));
                }
                break;
            }
            case 18: {
                zn2 req = (zn2) this.secondArg;
                uf1 exc = (uf1) this.firstArg;
                Strings.q0("ProcessingRequest", "onProcessFailure: request ID = " + req.a, exc);
                zt2 team = req.g;
                d82.i();
                // Follows the same order as kind 17, but the exception goes to an le3 task on
                // executor c; when g is set the failure is only logged.
                if (!team.g) {
                    StorageUtils.o("onImageCaptured() must be called before onFinalResult()", team.c.Y.isDone());
                    team.a();
                    d82.i();
                    il pipeline = team.a;
                    pipeline.c.execute(new le3(pipeline, exc));
                }
                break;
            }
            case 19: {
                Executor target = (Executor) this.secondArg;
                Runnable r = (Runnable) this.firstArg;
                // Moves r onto another executor; this task itself only forwards it.
                target.execute(r);
                break;
            }
            case 20: {
                vk target = (vk) this.secondArg;
                gy3 item = (gy3) this.firstArg;
                target.O0.accept(item);
                break;
            }
            case 21: {
                eh selectionView = (eh) this.secondArg;
                Typeface face = (Typeface) this.firstArg;
                selectionView.n(face);
                break;
            }
            case 22: {
                dj3 fragment = (dj3) this.secondArg;
                AtomicReference ref = (AtomicReference) this.firstArg;
                ((mf0) ref.get()).accept(new cl(fragment));
                break;
            }
            case 23: {
                sk3 host = (sk3) this.secondArg;
                zt2 team = (zt2) this.firstArg;
                // Removes team from host's J0 collection.
                host.J0.remove(team);
                break;
            }
            case 24: {
                il pipeline = (il) this.secondArg;
                ag1 img = (ag1) this.firstArg;
                // Runs after kind 17 on the pipeline executor; task.Z is the activity and task.Y
                // is the callback whose buffer receives the JPEG.
                ContentCaptureTask task = pipeline.d;
                Objects.requireNonNull(img);
                CaptureActivity activity = (CaptureActivity) task.Z;
                CaptureCallback2 callback = (CaptureCallback2) task.Y;
                try {
                    // lets the catch below name the checked OverflowException
                    if (false) {
                        throw (OverflowException) null;
                    }
                    if (!CaptureFiles.writeJpeg(img, callback.buffer())) {
                        // A false result from writeJpeg becomes an exception, so it takes the
                        // generic path and shows capture_camera_failed.
                        throw new IllegalArgumentException("invalid JPEG");
                    }
                    CaptureManager instance = CaptureManager.INSTANCE;
                    Context app = activity.getApplicationContext();
                    app.getClass();
                    instance.markStopped(app, callback);
                } catch (OverflowException exc) {
                    CaptureManager instance = CaptureManager.INSTANCE;
                    Context app = activity.getApplicationContext();
                    app.getClass();
                    String msg = app.getString(R.string.capture_too_large);
                    msg.getClass();
                    CaptureManager.setCaptureStateDefault(instance, callback, new Failed(msg, false), 12);
                } catch (Exception exc) {
                    CaptureManager instance = CaptureManager.INSTANCE;
                    Context app = activity.getApplicationContext();
                    app.getClass();
                    String msg = app.getString(R.string.capture_camera_failed);
                    msg.getClass();
                    CaptureManager.setCaptureStateDefault(instance, callback, new Failed(msg, false), 12);
                } finally {
                    // The image is closed on success and on both failure paths.
                    img.close();
                }
                break;
            }
            case 25: {
                mp3 manager = (mp3) this.secondArg;
                jj3 obs = (jj3) this.firstArg;
                // h and g are cleared only if h is this very obs, so an observer that has since
                // been replaced leaves them alone; l is released through a() and cleared whenever
                // it is set.
                if (manager.h != null && manager.h == obs) {
                    manager.h = null;
                    manager.g = null;
                }
                if (manager.l != null) {
                    manager.l.a();
                    manager.l = null;
                }
                break;
            }
            case 26: {
                KeyfileState owner = (KeyfileState) this.secondArg;
                KeyfileState other = (KeyfileState) this.firstArg;
                CoroutineScope s1 = (CoroutineScope) owner.Y;
                // Both scopes are passed to Constants.i with null, first the owner's scope and
                // then the other's.
                Constants.i(s1, null);
                CoroutineScope s2 = (CoroutineScope) other.Y;
                Constants.i(s2, null);
                break;
            }
            case 27: {
                TaggedRunnable inner = (TaggedRunnable) this.secondArg;
                CountDownLatch latch = (CountDownLatch) this.firstArg;
                try {
                    inner.run();
                } finally {
                    // countDown runs in finally, so a thread waiting on the latch is released even
                    // if inner.run throws.
                    latch.countDown();
                }
                break;
            }
            case 28: {
                sv3 executor = (sv3) this.secondArg;
                Runnable r = (Runnable) this.firstArg;
                ThreadLocal local = executor.c;
                // Marks the current thread through executor.c only while r runs; remove in finally
                // keeps the mark from staying on a pooled thread for later tasks.
                local.set(Boolean.TRUE);
                try {
                    r.run();
                } finally {
                    local.remove();
                }
                break;
            }
            default: {
                px3 controller = (px3) this.secondArg;
                hn0 edition = (hn0) this.firstArg;
                // J runs only while edition is still controller.r, so a task for an edition that
                // has been replaced does nothing.
                if (edition == controller.r) {
                    controller.J();
                }
            }
        }
    }

    /**
     * Fixed to kind 6; unlike the general constructor, keyBlob goes to firstArg and collector to
     * secondArg, which matches the casts in case 6.
     */
    public TaggedRunnable2(KeyBlob keyBlob, Collector collector) {
        this.taskKind = 6;
        this.firstArg = keyBlob;
        this.secondArg = collector;
    }

    /**
     * o1 goes to secondArg and o2 to firstArg; for example, new TaggedRunnable2(callback, fmt,
     * (byte) 3) gives secondArg callback and firstArg fmt, as case 3 expects.
     */
    public TaggedRunnable2(Object o1, Object o2, byte b) {
        this.taskKind = b;
        this.secondArg = o1;
        this.firstArg = o2;
    }
}
