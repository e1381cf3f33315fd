/*
 * Packs many small callbacks into one two-argument function: a constructor records a case index
 * and three captured objects, and invoke switches on that index to run the matching body against
 * those objects and its own two arguments. Most cases are composition bodies that receive a
 * ChangedContext and a change-flag integer. They skip when the context declines to recompose, and
 * otherwise emit nodes, groups, text or buttons, remembering action objects so these are rebuilt
 * only when their inputs change. Case 5 sends a name request to a RootWorker and bumps a counter
 * in a map, case 6 reports export progress at a limited rate, and case 12 applies one step of a
 * fling. The captured slots have no fixed type; each case casts them to what it expects, so a
 * constructor call must pair its objects with the case that reads them.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Formatter;

import com.valsara.android.CaptureActivity;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance is fixed to one case for its lifetime, since all four fields are final; repeated
 * invoke calls reuse the same captured objects.
 */
public final class DispatchLambda implements SuspendFunction2 {
    /**
     * Selects the branch of invoke: values 0 through 12 each have their own case, and any other
     * value falls to the default scaffold-content case.
     */
    public final byte $caseIndex;
    /**
     * These three slots are reused by every case with different types; for example, case 2 reads
     * $context as a CaptureActivity while case 5 reads it as the String map key.
     */
    public final Object $context;
    public final Object $state;
    public final Object data;

    /**
     * Always builds case 3, the navigation-sheet body, whatever flags holds; it puts the policy in
     * $state and the lock status in data, matching what case 3 casts.
     */
    public DispatchLambda(EqualityPolicy equalityPolicy, MainActivity mainActivity, LockStatus lockStatus, int flags) {
        this.$caseIndex = 3;
        this.$state = equalityPolicy;
        this.$context = mainActivity;
        this.data = lockStatus;
    }

    /**
     * Fits the cases that read MainActivity from $context and a Certificate from $state, which are
     * 7, 8, 9 and 11; the third object lands in data and is cast there to LockStatus,
     * ContainerMode, MutableContent or Sheet.
     */
    public DispatchLambda(MainActivity mainActivity, Certificate certificate, Object value, int flags, byte caseIndex) {
        this.$caseIndex = caseIndex;
        this.$context = mainActivity;
        this.$state = certificate;
        this.data = value;
    }

    /**
     * Puts a MutableContent in data, the shape read by cases 1, 9 and 10; state is untyped, which
     * admits the OpenRequest that case 10 reads.
     */
    public DispatchLambda(MainActivity mainActivity, Object state, MutableContent mutableContent, byte caseIndex) {
        this.$caseIndex = caseIndex;
        this.$context = mainActivity;
        this.$state = state;
        this.data = mutableContent;
    }

    /**
     * The argument order here is state, data, context, unlike the constructors above that take the
     * activity first; callers must follow this order or the casts in invoke will not match.
     */
    public DispatchLambda(Object state, Object value, Object context, byte caseIndex) {
        this.$caseIndex = caseIndex;
        this.$state = state;
        this.data = value;
        this.$context = context;
    }

    /**
     * Assigns the slots exactly as the constructor above does; only the extra flags parameter
     * differs.
     */
    public DispatchLambda(Object state, Object value, Object context, int flags, byte caseIndex) {
        this.$caseIndex = caseIndex;
        this.$state = state;
        this.data = value;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$caseIndex) {
            // Renders attachment status: a note plus an optional message while no progress exists,
            // or the copied size and a progress indicator once it does.
            case 0: {
                Progress progress = (Progress) this.$state;
                ActivityState2 activityState = (ActivityState2) this.data;
                MainActivity mainActivity = (MainActivity) this.$context;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                // Bit 0 and the low two bits drive the skip decision: flags 2 passes 0 and false,
                // flags 3 passes 1 and true, flags 0 passes 0 and true. When the context declines,
                // the else branch calls skipToGroupEnd instead of emitting anything.
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    UiModifier companion = Modifiers.Companion;
                    UiModifier rememberedNode = ComposeNodes.rememberNode(companion, ComposeNodes.currentNode(changedContext));
                    // A border of width 8.0f with the TopFraction policy forms the background
                    // stored on the node below.
                    Background background = Backgrounds.create(new Border(8.0f, new BorderStroke((byte) 1)), EqualityPolicy.TopFraction, changedContext, 6);
                    // Long.hashCode XORs the high and low 32-bit halves of the composite key, so
                    // the result fits the Integer stored under HEADER_STYLE.
                    int keyHash = Long.hashCode(changedContext.compositeKeyHash);
                    ComposeContext compositionContext = changedContext.getCompositionContext();
                    UiModifier mergedNode = Layouts.mergeWith(changedContext, rememberedNode);
                    FontChoice fontFamily = ThemeDefaults2.DEFAULT_FONT;
                    // startNode must come before the create-or-reuse choice: a fresh node is
                    // created only while inserting, and otherwise the existing one is reused;
                    // endGroup(true) after the children closes it.
                    changedContext.startNode();
                    if (changedContext.inserting) {
                        changedContext.createNode(fontFamily);
                    } else {
                        changedContext.useNode();
                    }
                    // The node values are written in a fixed order: background, composition
                    // context, key hash, default-shape init, then the merged modifier. Case 1
                    // repeats this order with a measurement in place of the background.
                    StorageUtils.set(ThemeDefaults2.LARGE_STYLE, changedContext, background);
                    StorageUtils.set(ThemeDefaults2.MEDIUM_STYLE, changedContext, compositionContext);
                    StorageUtils.set(ThemeDefaults2.HEADER_STYLE, changedContext, Integer.valueOf(keyHash));
                    StorageUtils.init(changedContext, ThemeDefaults2.DEFAULT_SHAPE);
                    StorageUtils.set(ThemeDefaults2.SMALL_STYLE, changedContext, mergedNode);
                    // A null progress means no copy is being reported; each branch opens its own
                    // group, so the two layouts never share one.
                    if (progress == null) {
                        changedContext.startGroup(671547809);
                        TextBlock.Text(StateFlowFactory.stringResource(R.string.attachment_note, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                        String message = (String) activityState.message.getValue();
                        // A null message still opens and closes an empty group, so a group exists
                        // in both outcomes.
                        if (message == null) {
                            changedContext.startGroup(671651038);
                            changedContext.endGroup(false);
                        } else {
                            changedContext.startGroup(671651039);
                            TextBlock.Text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                            changedContext.endGroup(false);
                        }
                        changedContext.endGroup(false);
                    } else {
                        changedContext.startGroup(671696051);
                        Object[] formatArgs = new Object[1];
                        // formatFileSize turns bytesCopied into a localized size string, such as a
                        // value in MB, which becomes the single argument of attachment_progress.
                        String fileSize = Formatter.formatFileSize(mainActivity, progress.bytesCopied);
                        formatArgs[0] = fileSize;
                        TextBlock.Text(StateFlowFactory.stringResourceArgs(R.string.attachment_progress, formatArgs, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                        Layouts.drawProgress(progress, changedContext, 0);
                        changedContext.endGroup(false);
                    }
                    changedContext.endGroup(true);
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Wraps ownerNode with a remembered StateSetter over mutableContent, lays out one node
            // with TopStart measurement, and composes composer.Content inside it.
            case 1: {
                UiModifier ownerNode = (UiModifier) this.$state;
                MutableContent mutableContent = (MutableContent) this.data;
                Composer composer = (Composer) this.$context;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object rememberedValue = changedContext.rememberedValue();
                    // EMPTY marks a slot with nothing remembered, so the StateSetter is built on
                    // the first pass and reused afterwards; no input is compared, so it is not
                    // rebuilt if mutableContent later differs.
                    if (rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new StateSetter(mutableContent, (byte) 3);
                        changedContext.updateRemembered(rememberedValue);
                    }
                    UiModifier wrappedNode = Modifiers.wrapWith(ownerNode, (EntryTransform) rememberedValue);
                    Measurement measurement = Dimens.measure(EqualityPolicy.TopStart, true);
                    int keyHash = Long.hashCode(changedContext.compositeKeyHash);
                    ComposeContext compositionContext = changedContext.getCompositionContext();
                    UiModifier mergedNode = Layouts.mergeWith(changedContext, wrappedNode);
                    FontChoice fontFamily = ThemeDefaults2.DEFAULT_FONT;
                    changedContext.startNode();
                    if (changedContext.inserting) {
                        changedContext.createNode(fontFamily);
                    } else {
                        changedContext.useNode();
                    }
                    StorageUtils.set(ThemeDefaults2.LARGE_STYLE, changedContext, measurement);
                    StorageUtils.set(ThemeDefaults2.MEDIUM_STYLE, changedContext, compositionContext);
                    StorageUtils.set(ThemeDefaults2.HEADER_STYLE, changedContext, Integer.valueOf(keyHash));
                    StorageUtils.init(changedContext, ThemeDefaults2.DEFAULT_SHAPE);
                    StorageUtils.set(ThemeDefaults2.SMALL_STYLE, changedContext, mergedNode);
                    // Children are composed after the node values are set and before
                    // endGroup(true) closes the node.
                    composer.Content(changedContext, 0);
                    changedContext.endGroup(true);
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Chooses the capture body from captureState, lockStatus and the activity's current
            // screen.
            case 2: {
                CaptureState captureState = (CaptureState) this.$state;
                LockStatus lockStatus = (LockStatus) this.data;
                CaptureActivity captureActivity = (CaptureActivity) this.$context;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                Map flashLabels = CaptureActivity.flashLabels;
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    OpenVolume hashResult = lockStatus.volume;
                    // The open-writable prompt appears only when idle and the volume cannot be
                    // written: lock not Open, no volume, or a read-only or restricted one.
                    // Example: idle with an Open, writable, unrestricted volume fails this test,
                    // passes the stopping, saved and failed checks and reaches the screen switch.
                    if (Intrinsics.areEqual(captureState, IdleState.INSTANCE) && (lockStatus.state != LockState.Open || hashResult == null || hashResult.readOnly || hashResult.restricted)) {
                        changedContext.startGroup(1030487484);
                        captureActivity.StatusMessage(StateFlowFactory.stringResource(R.string.capture_open_writable, changedContext), null, false, null, null, changedContext, 0, 30);
                        changedContext.endGroup(false);
                    } else {
                        changedContext.startGroup(1030646142);
                        if (Intrinsics.areEqual(captureState, StoppingState.INSTANCE)) {
                            changedContext.startGroup(-1767868787);
                            // The stopping state shows a saving message and passes true as the
                            // third argument, the same flag the preparing message sets.
                            captureActivity.StatusMessage(StateFlowFactory.stringResource(R.string.capture_saving, changedContext), null, true, null, null, changedContext, 24960, 10);
                            changedContext.endGroup(false);
                        } else if (captureState instanceof Saved) {
                            changedContext.startGroup(-1767861904);
                            Object[] formatArgs = new Object[1];
                            Saved saved = (Saved) captureState;
                            formatArgs[0] = saved.path;
                            String savedText = StateFlowFactory.stringResourceArgs(R.string.capture_saved, formatArgs, changedContext);
                            List messages = saved.messages;
                            // An empty message list is treated as absent, so details stays null;
                            // otherwise the messages are joined with newlines after each is mapped
                            // through a PathMapper remembered per activity.
                            if (messages.isEmpty()) {
                                messages = null;
                            }
                            String details = null;
                            // Both branches open a group that is closed after the if, so the group
                            // exists whether or not there are messages.
                            if (messages == null) {
                                changedContext.startGroup(1031025457);
                            } else {
                                changedContext.startGroup(-1767856432);
                                boolean activityChanged = changedContext.changed(captureActivity);
                                Object rememberedValue = changedContext.rememberedValue();
                                if (activityChanged || rememberedValue == EmptyHolder.EMPTY) {
                                    rememberedValue = new PathMapper(captureActivity, (byte) 0);
                                    changedContext.updateRemembered(rememberedValue);
                                }
                                details = CollectionUtil.joinToString(messages, "\n", null, null, (EntryTransform) rememberedValue, 30);
                            }
                            changedContext.endGroup(false);
                            String anotherText = StateFlowFactory.stringResource(R.string.capture_another, changedContext);
                            // The "another capture" action is rebuilt only when the activity
                            // instance changes or nothing is remembered yet.
                            boolean activityChanged = changedContext.changed(captureActivity);
                            Object rememberedValue = changedContext.rememberedValue();
                            if (activityChanged || rememberedValue == EmptyHolder.EMPTY) {
                                rememberedValue = new CaptureActionTask(captureActivity, (byte) 0);
                                changedContext.updateRemembered(rememberedValue);
                            }
                            captureActivity.StatusMessage(savedText, details, false, new ByteArrayHolder(anotherText, (Task) rememberedValue), null, changedContext, 0, 20);
                            changedContext.endGroup(false);
                        } else if (captureState instanceof Failed) {
                            changedContext.startGroup(1031391940);
                            String path;
                            // The current capture's path is read while holding the
                            // CaptureManager.INSTANCE monitor; path is null when no capture is
                            // current.
                            synchronized (CaptureManager.INSTANCE) {
                                CaptureCallback2 currentCapture = CaptureManager.currentCapture;
                                path = currentCapture != null ? currentCapture.path : null;
                            }
                            Failed failed = (Failed) captureState;
                            String message = failed.message;
                            ByteArrayHolder primaryAction = null;
                            // Retry and discard appear only together, for a retryable failure with
                            // a known path; otherwise the only action is Close, which calls
                            // finish() through a function reference.
                            if (failed.retryable && path != null) {
                                changedContext.startGroup(-1767838663);
                                String retryText = StateFlowFactory.stringResource(R.string.retry, changedContext);
                                // The non-short-circuit | runs both changed checks on every pass,
                                // so each input is compared even when the first already differs.
                                boolean inputsChanged = changedContext.changed(captureActivity) | changedContext.changedValue(path);
                                Object rememberedValue = changedContext.rememberedValue();
                                if (inputsChanged || rememberedValue == EmptyHolder.EMPTY) {
                                    rememberedValue = new RetryTask(captureActivity, path);
                                    changedContext.updateRemembered(rememberedValue);
                                }
                                primaryAction = new ByteArrayHolder(retryText, (Task) rememberedValue);
                                changedContext.endGroup(false);
                            } else {
                                changedContext.startGroup(1031717873);
                                changedContext.endGroup(false);
                            }
                            ByteArrayHolder secondaryAction;
                            if (failed.retryable && path != null) {
                                changedContext.startGroup(1031809138);
                                String discardText = StateFlowFactory.stringResource(R.string.capture_discard, changedContext);
                                boolean inputsChanged = changedContext.changedValue(path) | changedContext.changed(captureActivity);
                                Object rememberedValue = changedContext.rememberedValue();
                                if (inputsChanged || rememberedValue == EmptyHolder.EMPTY) {
                                    // The discard task takes the same two inputs as the retry
                                    // task, but with path passed first.
                                    rememberedValue = new RetryTask(path, captureActivity);
                                    changedContext.updateRemembered(rememberedValue);
                                }
                                secondaryAction = new ByteArrayHolder(discardText, (Task) rememberedValue);
                                changedContext.endGroup(false);
                            } else {
                                changedContext.startGroup(-1767820874);
                                String closeText = StateFlowFactory.stringResource(R.string.close, changedContext);
                                boolean activityChanged = changedContext.changed(captureActivity);
                                Object rememberedValue = changedContext.rememberedValue();
                                if (activityChanged || rememberedValue == EmptyHolder.EMPTY) {
                                    CaptureActionTask2 finishTask = new CaptureActionTask2(0, captureActivity, CaptureActivity.class, "finish", "finish()V", 0, (byte) 11);
                                    changedContext.updateRemembered(finishTask);
                                    rememberedValue = finishTask;
                                }
                                secondaryAction = new ByteArrayHolder(closeText, (FunctionReferenceBase) rememberedValue);
                                changedContext.endGroup(false);
                            }
                            // The failure text comes straight from the Failed state; primaryAction
                            // may be null, while secondaryAction is set in both branches above.
                            captureActivity.StatusMessage(message, null, false, primaryAction, secondaryAction, changedContext, 0, 6);
                            changedContext.endGroup(false);
                        } else {
                            changedContext.startGroup(1032247695);
                            // Screen ordinal 0 shows either the preparing message or the capture
                            // controls, 1 shows the preview and 2 shows the review.
                            int ordinal = captureActivity.getScreen().ordinal();
                            if (ordinal == 0) {
                                changedContext.startGroup(-1767815463);
                                // While a stop is pending, the controls are replaced by a busy
                                // preparing message whose cancel button calls
                                // cancelDevicePreparation().
                                if ((Boolean) captureActivity.stopPending.getValue()) {
                                    changedContext.startGroup(1032318871);
                                    String preparingText = StateFlowFactory.stringResource(R.string.capture_video_preparing, changedContext);
                                    String cancelText = StateFlowFactory.stringResource(R.string.cancel, changedContext);
                                    boolean activityChanged = changedContext.changed(captureActivity);
                                    Object rememberedValue = changedContext.rememberedValue();
                                    if (activityChanged || rememberedValue == EmptyHolder.EMPTY) {
                                        CaptureActionTask2 cancelTask = new CaptureActionTask2(0, captureActivity, CaptureActivity.class, "cancelDevicePreparation", "cancelDevicePreparation()V", 0, (byte) 12);
                                        changedContext.updateRemembered(cancelTask);
                                        rememberedValue = cancelTask;
                                    }
                                    captureActivity.StatusMessage(preparingText, null, true, null, new ByteArrayHolder(cancelText, (FunctionReferenceBase) rememberedValue), changedContext, 384, 10);
                                    changedContext.endGroup(false);
                                } else {
                                    changedContext.startGroup(-1767807589);
                                    captureActivity.CaptureControls(lockStatus, changedContext, 0);
                                    changedContext.endGroup(false);
                                }
                                changedContext.endGroup(false);
                            } else if (ordinal == 1) {
                                changedContext.startGroup(-1767805894);
                                captureActivity.PreviewScreen(0, changedContext);
                                changedContext.endGroup(false);
                            } else if (ordinal == 2) {
                                changedContext.startGroup(-1767804065);
                                captureActivity.ReviewScreen(0, changedContext);
                                changedContext.endGroup(false);
                            } else {
                                // Any other ordinal closes its group first and then calls
                                // Preconditions.throwInternal.
                                changedContext.startGroup(-1767817005);
                                changedContext.endGroup(false);
                                Preconditions.throwInternal();
                                return null;
                            }
                            changedContext.endGroup(false);
                        }
                        // Closes the group opened for the non-prompt branch, after whichever state
                        // body ran.
                        changedContext.endGroup(false);
                    }
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EqualityPolicy equalityPolicy = (EqualityPolicy) this.$state;
                MainActivity mainActivity = (MainActivity) this.$context;
                LockStatus lockStatus = (LockStatus) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                // Forwards to the policy's navigation sheet with a group value from
                // ComposeUtils2.group; no skip check is made here.
                equalityPolicy.RenderNavigationSheet(mainActivity, lockStatus, changedContext, ComposeUtils2.group(393));
                return Unit.INSTANCE;
            }
            case 4: {
                UiModifier ownerNode = (UiModifier) this.$state;
                FocusRequester focusRequester = (FocusRequester) this.data;
                Composer composer = (Composer) this.$context;
                ChangedContext changedContext = (ChangedContext) first;
                // Applies a focus target with the captured requester to ownerNode and composer.
                ComposeNodes.focusTarget(ownerNode, focusRequester, composer, changedContext, ComposeUtils2.group(385));
                return Unit.INSTANCE;
            }
            case 5: {
                RootWorker rootWorker = (RootWorker) this.$state;
                Map map = (LinkedHashMap) this.data;
                String key = (String) this.$context;
                String name = (String) first;
                int count = (Integer) second;
                // checkCancelled runs before the request is sent. The counter is then written
                // under the captured key, not under the name argument.
                CopyHelper.checkCancelled();
                rootWorker.sendNameRequest(name);
                // Example: count 41 stores 42 and count 99 wraps to 0, so for non-negative counts
                // the stored value stays within 0 to 99.
                map.put(key, Integer.valueOf((count + 1) % 100));
                return Unit.INSTANCE;
            }
            case 6: {
                IntCounter byteRange = (IntCounter) this.$state;
                Ref.LongRef latch = (Ref.LongRef) this.data;
                Context context = (Context) this.$context;
                Integer count = (Integer) first;
                int countValue = count;
                Progress progress = (Progress) second;
                int requestCode = MainActivity.$stable;
                // byteRange always receives the latest count, even when the text update below is
                // throttled.
                byteRange.value = countValue;
                // elapsedRealtime is monotonic since boot, so the interval check is unaffected by
                // wall-clock changes.
                long now = SystemClock.elapsedRealtime();
                // Throttle progress updates to one every 250 ms while bytes are being copied
                if (progress == null || progress.bytesCopied == 0L || now - latch.element >= 250L) {
                    // Example: with latch 1000, now 1200 and bytes copied, the update is skipped;
                    // at now 1260 it passes and latch moves to 1260. A null progress or zero bytes
                    // always passes.
                    latch.element = now;
                    long total = progress != null ? progress.totalBytes : 0L;
                    // Without progress, or with a non-positive total, only the count is shown;
                    // otherwise a negative fileIndex picks the checking text and any other value
                    // the copying text, both with the count and the copied and total sizes.
                    String text = (progress == null || total <= 0L) ? context.getString(R.string.library_export_count, count) : context.getString(progress.fileIndex < 0 ? R.string.library_export_checking : R.string.library_export_copying, count, Formatter.formatFileSize(context, progress.bytesCopied), Formatter.formatFileSize(context, total));
                    // The fraction is bytesCopied / total computed in double and then cast to
                    // float, so 250 of 1000 gives 0.25; it is null when progress is null or total
                    // is not positive, which avoids a division by zero.
                    AppHolder.INSTANCE.showProgress(text, progress != null ? total > 0L ? (float) ((double) progress.bytesCopied / total) : null : null);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) this.$context;
                Certificate certificate = (Certificate) this.$state;
                LockStatus lockStatus = (LockStatus) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                // Shows the entry body for the captured certificate and lock status, with no skip
                // check.
                ComposeUtils.showEntry(mainActivity, certificate, lockStatus, changedContext, ComposeUtils2.group(9));
                return Unit.INSTANCE;
            }
            case 8: {
                MainActivity mainActivity = (MainActivity) this.$context;
                Certificate certificate = (Certificate) this.$state;
                ContainerMode containerMode = (ContainerMode) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                // Shows the keyfile body for the captured certificate and container mode, with no
                // skip check.
                ComposeUtils.showKeyfile(mainActivity, certificate, containerMode, changedContext, ComposeUtils2.group(9));
                return Unit.INSTANCE;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity) this.$context;
                Certificate certificate = (Certificate) this.$state;
                MutableContent mutableContent = (MutableContent) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Only mainActivity and certificate are compared, so the EntrySheet task is
                    // rebuilt when either changes; mutableContent is captured when the task is
                    // built.
                    boolean inputsChanged = changedContext.changed(mainActivity) | changedContext.changed(certificate);
                    Object rememberedValue = changedContext.rememberedValue();
                    if (inputsChanged || rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new EntrySheet(mainActivity, certificate, mutableContent, (byte) 0);
                        changedContext.updateRemembered(rememberedValue);
                    }
                    UiKit.textButton((Task) rememberedValue, null, false, null, null, null, EntryButtonLabels.DefaultIcon, changedContext, 805306368, 510);
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                MainActivity mainActivity = (MainActivity) this.$context;
                OpenRequest wrapper = (OpenRequest) this.$state;
                MutableContent mutableContent = (MutableContent) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Only mainActivity and wrapper are compared; mutableContent goes into the
                    // MainActionTask when it is built.
                    boolean inputsChanged = changedContext.changed(mainActivity) | changedContext.changed(wrapper);
                    Object rememberedValue = changedContext.rememberedValue();
                    if (inputsChanged || rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new MainActionTask(mainActivity, wrapper, mutableContent, (byte) 18);
                        changedContext.updateRemembered(rememberedValue);
                    }
                    UiKit.textButton((Task) rememberedValue, null, false, null, null, null, EntryButtonLabels.DefaultLabel, changedContext, 805306368, 510);
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                MainActivity mainActivity = (MainActivity) this.$context;
                Certificate certificate = (Certificate) this.$state;
                Sheet sheet = (Sheet) this.data;
                ChangedContext changedContext = (ChangedContext) first;
                int changedFlags = (Integer) second;
                if (changedContext.shouldRecompose(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Only mainActivity and certificate are compared; sheet goes into the
                    // MainActionTask when it is built.
                    boolean inputsChanged = changedContext.changed(mainActivity) | changedContext.changed(certificate);
                    Object rememberedValue = changedContext.rememberedValue();
                    if (inputsChanged || rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new MainActionTask(mainActivity, certificate, sheet, (byte) 17);
                        changedContext.updateRemembered(rememberedValue);
                    }
                    UiKit.textButton((Task) rememberedValue, null, false, null, null, null, EntryButtonLabels.DefaultContent, changedContext, 805306368, 510);
                } else {
                    changedContext.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                // lastValue holds the position already consumed, so only the new distance value -
                // lastValue.value is dispatched.
                FloatRef lastValue = (FloatRef) this.$state;
                FlingState flingState = (FlingState) this.data;
                DecaySpline decaySpline = (DecaySpline) this.$context;
                float value = (Float) first;
                // Scroll by the distance travelled since the last frame and remember how much was consumed
                long delta = flingState.toOffset(flingState.reverseIfNeeded(value - lastValue.value));
                FlingState target = decaySpline.flingState;
                // reverseIfNeeded is applied on the way in and again on the way out, so consumed
                // is in the same direction as value.
                float consumed = flingState.reverseIfNeeded(flingState.toFloat(target.dispatchScroll(target.scrollScope, delta, 1)));
                // The position advances by the consumed amount, not by value, so unconsumed
                // distance is offered again. Example: last 10 and value 25 give a delta of 15; if
                // 12 is consumed, last becomes 22, and a next value of 30 dispatches 8.
                lastValue.value += consumed;
                return Unit.INSTANCE;
            }
            default: {
                SuspendFunction2 content = (SuspendFunction2) this.$state;
                Composer composer = (Composer) this.data;
                ScaffoldPadding padding = (ScaffoldPadding) this.$context;
                ChangedContext changedContext = (ChangedContext) first;
                // Any index outside 0 to 12 forwards the captured content, composer and padding to
                // Scaffolds.ScaffoldContent.
                Scaffolds.ScaffoldContent(content, composer, padding, changedContext, ComposeUtils2.group(1));
                return Unit.INSTANCE;
            }
        }
    }
}
