/*
 * Each instance carries a kind byte and three untyped slots, and run() casts the slots to the
 * types its case expects, so a constructor and the case it feeds must agree on slot order. The
 * dedicated constructors fix kinds 11, 12 and 15, while the general ones take the kind as given.
 * The cases cover camera surface requests, video encoder session setup, codec stop or flush and
 * restart, audio callback registration, observer registration, export and rename flows with user
 * messages, capture launches and result delivery.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import android.view.ActionMode;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.valsara.android.CaptureActivity;
import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several queued actions; {@link #kind} selects the action and the
 * three stored objects are its arguments.
 */
public final class DispatchRunnable implements Runnable {
	public final Object second;

	public final Object third;

	public final Object first;

	/**
	 * Values 0 to 26 each have a case in run(); any other value takes the default branch.
	 */
	public final byte kind;
	public DispatchRunnable(final Object first, final Object second, final Object third, final byte kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	/**
	 * Cases 6 and 7 read the dispatcher from the first slot, the source from the second and the
	 * payload from the third.
	 */
	public DispatchRunnable(final EventDispatcher dispatcher, final EventKeys keys, final EventSource source, final Object payload, final byte kind) {
		this.kind = kind;
		this.first = dispatcher;
		this.second = source;
		this.third = payload;
	}
	/**
	 * Fixes kind 11: run() applies the range to the target's inner target and completes the
	 * completer.
	 */
	public DispatchRunnable(final PendingTarget target, final DynamicRangeSpec range, final FutureCompleter completer) {
		this.kind = 11;
		final Map emptyMap = Collections.EMPTY_MAP;
		this.first = target;
		this.second = range;
		this.third = completer;
	}
	/**
	 * Fixes kind 12, the same apply-and-complete step on the output's target.
	 */
	public DispatchRunnable(final PendingOutput output, final DynamicRangeSpec range, final FutureCompleter completer) {
		this.kind = 12;
		final Map emptyMap = Collections.EMPTY_MAP;
		this.first = output;
		this.second = range;
		this.third = completer;
	}
	/**
	 * Fixes kind 15; the cause goes in the first slot and the callback in the second, as case 15
	 * reads them back.
	 */
	public DispatchRunnable(final EncoderCallback callback, final int n, final String message, final Throwable cause) {
		this.kind = 15;
		this.second = callback;
		this.third = message;
		this.first = cause;
	}
	@Override
	public final void run() {
		final int kind = this.kind;
		switch (kind) {
			// Any unlisted kind lands here: after the main-thread check it marks the update
			// cancelled and removes the listener from both the registry list and the pending
			// updates.
			default: {
				final AtomicBoolean cancelled = (AtomicBoolean)this.first;
				final SurfaceUpdater updater = (SurfaceUpdaterImpl)this.second;
				final SurfaceUpdateListener listener = (SurfaceUpdateListener)this.third;
				BigIntConverter.checkState("Surface update cancellation should only occur on main thread.", MainThreadChecks.isMainThread());
				cancelled.set(true);
				((ArrayList)updater.registry.listeners).remove(listener);
				updater.pendingUpdates.remove(listener);
				break;
			}
			case 26: {
				final SurfaceViewPreview preview = (SurfaceViewPreview)this.first;
				final SurfaceRequestInfo request = (SurfaceRequestInfo)this.second;
				final SurfaceTask listener = (SurfaceTask)this.third;
				final SurfaceRequestCallback callback = preview.requestCallback;
				// Any earlier request is cancelled first, so only the incoming one can hold the
				// callback's state.
				callback.cancelPreviousRequest();
				// skipNextRequest consumes exactly one request: the flag is reset and that request
				// is told no surface will come and completed with null.
				if (callback.skipNextRequest) {
					callback.skipNextRequest = false;
					request.willNotProvideSurface();
					request.completer.set(null);
				}
				else {
					callback.surfaceRequest = request;
					callback.surfaceListener = listener;
					final Size resolution = request.resolution;
					callback.targetSize = resolution;
					callback.surfaceProvided = false;
					// When the surface cannot complete now, the holder is resized to the requested
					// resolution and completion waits for a new surface.
					if (!callback.tryToComplete()) {
						Objects2.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
						callback.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
					}
				}
				break;
			}
			case 25: {
				((Cache)this.first).storeEntry((CacheKey)this.second, (Map.Entry)this.third);
				break;
			}
			case 24: {
				final SurfaceRequestHandler handler = (SurfaceRequestHandler)this.first;
				final SurfaceRequestInfo request = (SurfaceRequestInfo)this.second;
				final TimebaseValue timebase = (TimebaseValue)this.third;
				// Breaking out of this block means the request is ignored and the warning below is
				// logged; the normal path returns from inside it.
				ignored: {
					// A request whose future is already done has been serviced.
					if (request.status.future.isDone()) {
						break ignored;
					}
					final EncoderSession current = ((VideoRecorder)handler.owner).encoderSession;
					// Ordinals 0, 2 and 4 go on to build a new session; 1 and 3 do too unless they
					// hold this very request; any other ordinal throws.
					switch (StringBuilderUtils.ordinalOf(current.state)) {
						case 0:
						case 2:
						case 4:
							break;
						case 1:
						case 3:
							// The current session already serves this request
							if (current.surfaceRequest == request) {
								break ignored;
							}
							break;
						default:
							throw new IllegalStateException("State " + StringFormat.stateName(current.state) + " is not handled");
					}
					final VideoRecorder recorder = (VideoRecorder)handler.owner;
					final EncoderProvider encoderProvider = recorder.encoderProvider;
					final SerialExecutor sequentialExecutor = recorder.sequentialExecutor;
					final Executor executor = recorder.executor;
					final EncoderSession session = new EncoderSession(encoderProvider, sequentialExecutor, executor);
					final MediaSpecHolder mediaSpec = (MediaSpecHolder)VideoRecorder.currentValueOf(((VideoRecorder)handler.owner).mediaSpecSource);
					final DynamicRangeSpec dynamicRange = request.dynamicRange;
					final MimeInfo mimeInfo = MimeInfoResolver.resolve(((VideoRecorder)handler.owner).recorderProfiles, dynamicRange, mediaSpec);
					final VideoSpecSettings videoSpec = mediaSpec.videoSpec;
					final Size resolution = request.resolution;
					final Range frameRateRange = request.frameRateRange;
					final EncoderProfile profile = mimeInfo.profile;
					final ConfigSupplier resolver;
					// A resolved profile selects the profile-based resolver, filled field by
					// field; otherwise the default resolver is built from the same inputs without
					// the profile.
					if (profile != null) {
						final String mimeType = mimeInfo.mimeType;
						final ProfileConfigResolver profileResolver = new ProfileConfigResolver();
						resolver = profileResolver;
						profileResolver.mimeType = mimeType;
						profileResolver.timebase = timebase;
						profileResolver.videoSpec = videoSpec;
						profileResolver.surfaceSize = resolution;
						profileResolver.profile = profile;
						profileResolver.dynamicRange = dynamicRange;
						profileResolver.frameRateRange = frameRateRange;
					}
					else {
						resolver = new DefaultConfigResolver(mimeInfo.mimeType, timebase, videoSpec, resolution, dynamicRange, frameRateRange);
					}
					EncoderSettings config = (EncoderSettings)resolver.get();
					final boolean quirkEnabled = ((VideoRecorder)handler.owner).dataSpaceQuirkEnabled;
					// Only an unspecified data space is replaced, and only when the owner enables
					// the quirk and the registry holds it.
					if (Intrinsics.areEqual(config.dataSpace, DataSpaceSetting.UNSPECIFIED)) {
						final MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk)QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
						if (quirkEnabled && quirk != null) {
							// Rebuild the config with the fallback data space
							final DataSpaceSetting fallback = DataSpaceSetting.FALLBACK;
							final EncoderSettingsBuilder builder = new EncoderSettingsBuilder();
							builder.mimeType = config.mimeType;
							builder.profile = config.profile;
							builder.inputTimebase = config.inputTimebase;
							builder.resolution = config.resolution;
							builder.colorFormat = config.colorFormat;
							builder.dataSpace = config.dataSpace;
							builder.frameRate = config.frameRate;
							builder.captureFrameRate = config.captureFrameRate;
							builder.keyFrameInterval = config.keyFrameInterval;
							builder.bitrate = config.bitrate;
							// This overrides the data space copied above, so the rebuilt config
							// differs only there.
							builder.dataSpace = fallback;
							config = builder.build();
						}
					}
					((VideoRecorder)handler.owner).encoderConfig = config;
					final ResultFuture configured;
					// A session is configured only from ordinal 0; any other ordinal yields an
					// already failed future holding an IllegalStateException.
					if (StringBuilderUtils.ordinalOf(session.state) != 0) {
						final String message = "configure() shouldn't be called in ".concat(StringFormat.stateName(session.state));
						final IllegalStateException error = new IllegalStateException(message);
						configured = new FailedFuture(error, (byte)1);
					}
					else {
						// State 2 and the request are recorded before the released and
						// ready-to-release futures are created.
						session.state = 2;
						session.surfaceRequest = request;
						Objects2.logDebug("VideoEncoderSession", "Create VideoEncoderSession: " + session);
						// Each completer is wired to its future by hand: a pending cancellation
						// future, the future itself, then a tag; if tagging throws, the future
						// fails with that exception.
						final FutureCompleter releasedCompleter = new FutureCompleter();
						releasedCompleter.cancellationFuture = new PendingFuture();
						final CompleterFuture releasedFuture = new CompleterFuture(releasedCompleter);
						releasedCompleter.future = releasedFuture;
						releasedCompleter.tag = StringBuilderUtils.class;
						try {
							session.releasedCompleter = releasedCompleter;
							releasedCompleter.tag = "ReleasedFuture " + session;
						}
						catch (final Exception ex) {
							releasedFuture.fail(ex);
						}
						session.releasedFuture = releasedFuture;
						final FutureCompleter readyCompleter = new FutureCompleter();
						readyCompleter.cancellationFuture = new PendingFuture();
						final CompleterFuture readyFuture = new CompleterFuture(readyCompleter);
						readyCompleter.future = readyFuture;
						readyCompleter.tag = StringBuilderUtils.class;
						try {
							session.readyToReleaseCompleter = readyCompleter;
							readyCompleter.tag = "ReadyToReleaseFuture " + session;
						}
						catch (final Exception ex) {
							readyFuture.fail(ex);
						}
						session.readyToReleaseFuture = readyFuture;
						// Configuration runs as a SurfaceTask; its outcome goes to SessionCallback
						// on the session's executor, and callers get a non-cancellable view.
						final CompleterFuture configFuture = FutureFactory.getFuture(new SurfaceTask(session, request, config));
						Constants.addCallback(configFuture, new SessionCallback(session, (byte)26), session.executor);
						configured = Constants.nonCancellable(configFuture);
					}
					// The new session replaces the owner's current one before configuration
					// finishes; the outcome callback runs on the sequential executor.
					final VideoRecorder updated = (VideoRecorder)handler.owner;
					updated.encoderSession = session;
					Constants.addCallback(configured, new CallbackDispatch((byte)16, handler, session, false), updated.sequentialExecutor);
					return;
				}
				Objects2.logWarning("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.status.future.isDone()
						+ " VideoEncoderSession: " + ((VideoRecorder)handler.owner).encoderSession
						+ " has been configured with a persistent in-progress recording.");
				break;
			}
			case 23: {
				NetworkLocationStore.clearActiveConnection((ExclusiveRunner)this.first, (EntryTransform)this.second, (CapturePattern)this.third);
				break;
			}
			case 22: {
				final Context context = (Context)this.first;
				final Certificate certificate = (Certificate)this.second;
				final String name = (String)this.third;
				final int requestCode = MainActivity.$stable;
				boolean renamed;
				try {
					renamed = LibraryStore.INSTANCE.renameEntry(context, certificate, name);
				}
				catch (final Exception cause) {
					// A thrown rename shows a failure message and then counts as done, so the
					// dialog below is cleared rather than reopened.
					Dispatcher.showMessage(context.getString(R.string.rename_failed));
					renamed = true;
				}
				final Dispatcher dispatcher = Dispatcher.INSTANCE;
				// Only an open entry dialog is touched: null closes it after success, and a fresh
				// dialog for the same certificate reopens it after a false result.
				if (Dispatcher.currentRequest() instanceof EntryDialogState) {
					EntryDialogState dialog = null;
					if (!renamed) {
						dialog = new EntryDialogState(certificate, true);
					}
					dispatcher.setCurrent(dialog);
				}
				break;
			}
			case 21: {
				final Context context = (Context)this.first;
				final String fileName = (String)this.second;
				final Uri uri = (Uri)this.third;
				final int requestCode = MainActivity.$stable;
				final Ref.BooleanRef accepted = new Ref.BooleanRef();
				final Ref.BooleanRef verified = new Ref.BooleanRef();
				final AtomicBoolean openAfterExport = new AtomicBoolean();
				// If runWithProgress returns true the message depends on verified; if false and
				// accepted was never set, a busy message shows; if false with accepted set, the
				// export-failed state opens only when openAfterExport was set.
				if (AppHolder.runWithProgress(R.string.export_failed, null, null, null, null, new BackgroundJob(accepted, verified, context, uri, fileName, openAfterExport), 254)) {
					Dispatcher.showMessage(context.getString(verified.element ? R.string.export_verified : R.string.export_unverified));
				}
				else if (!accepted.element) {
					Dispatcher.showMessage(context.getString(R.string.error_busy));
				}
				else if (openAfterExport.get()) {
					Dispatcher.INSTANCE.setCurrent(new ExportFailedState(uri));
				}
				break;
			}
			case 20: {
				final Context context2 = (Context)this.first;
				final AtomicBoolean atomicBoolean3 = (AtomicBoolean)this.second;
				final Uri uri2 = (Uri)this.third;
				final int requestCode = MainActivity.$stable;
				final Object[] array = new Object[1];
				final IntCounter byteRange = new IntCounter();
				final Ref.LongRef latch = new Ref.LongRef();
				final CapturePattern capturePattern = new CapturePattern((byte)0);
				// The count argument is read from the counter when the call is built, before the
				// job can change it.
				array[0] = byteRange.value;
				final boolean completed = AppHolder.runWithProgress(R.string.library_export_incomplete, context2.getString(R.string.library_export_count, array),
						atomicBoolean3, atomicBoolean3, new HolderHook(capturePattern, (byte)3),
						new ContainerJob(context2, uri2, atomicBoolean3, byteRange, latch, (byte)3), 136);
				// The summary is posted to the context's main executor with the result, the
				// counter and the pattern the hook fills.
				context2.getMainExecutor().execute(new ExportSummaryTask(completed, context2, byteRange, capturePattern));
				break;
			}
			case 19: {
				((ImageCaptureUseCase)this.first).registerTask((Executor)this.second, (ContentCaptureTask)this.third);
				break;
			}
			case 18: {
				final EncoderCallbackSetter setter = (EncoderCallbackSetter)this.first;
				final Executor executor2 = (Executor)this.second;
				final EncoderCallback callback = (EncoderCallback)this.third;
				final CodecEncoder encoder = setter.encoder;
				// The callback is posted only while the encoder state is not 8; a rejected post is
				// logged, not thrown.
				if (encoder.state != 8) {
					try {
						executor2.execute(new EncoderCallbackTask(callback, (byte)0));
					}
					catch (final RejectedExecutionException ex4) {
						Objects2.logWarningWithCause(encoder.tag, "Unable to post to the supplied executor.", ex4);
					}
				}
				break;
			}
			case 17: {
				final ObservableStore store = (ObservableStore)this.first;
				final StoreObserver observer = (StoreObserver)this.second;
				final Executor executor3 = (Executor)this.third;
				final Map observers = store.observers;
				// Putting an observer already present replaces its executor; either way it
				// receives the current value on that executor at once.
				observers.put(observer, executor3);
				final StoreValue value = store.currentValue;
				executor3.execute(new ObserverUpdate(observer, value, (byte)0));
				break;
			}
			case 16: {
				final CodecEncoder encoder = (CodecEncoder)this.first;
				final ArrayList list2 = (ArrayList)this.second;
				final Runnable runnable = (Runnable)this.third;
				// In state 8 the codec is left alone, but the runnable still runs and the state
				// handling below still applies.
				if (encoder.state != 8) {
					if (!list2.isEmpty()) {
						Objects2.logDebug(encoder.tag, "encoded data and input buffers are returned");
					}
					// The codec is stopped outright unless input is a surface, the source stop is
					// unsignalled and the quirk is absent; then stopCodecOnSurfaceStop picks stop
					// or flush, both setting flushedAfterEndOfStream.
					if (!(encoder.encoderInput instanceof SurfaceEncoderInput) || encoder.sourceStoppedSignalled || QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
						Objects2.logDebug(encoder.tag, "mMediaCodec.stop()");
						encoder.mediaCodec.stop();
					}
					else if (encoder.stopCodecOnSurfaceStop) {
						Objects2.logDebug(encoder.tag, "mMediaCodec.stop()");
						encoder.mediaCodec.stop();
						encoder.flushedAfterEndOfStream = true;
					}
					else {
						Objects2.logDebug(encoder.tag, "mMediaCodec.flush()");
						encoder.mediaCodec.flush();
						encoder.flushedAfterEndOfStream = true;
					}
				}
				// The runnable runs before the state is read, so a state change it makes decides
				// the branch below.
				runnable.run();
				final int state = encoder.state;
				// State 7 releases the encoder; any other state resets unless already flushed and
				// moves to state 1, then state 5 restarts and state 6 restarts and pauses.
				if (state == 7) {
					encoder.release();
				}
				else {
					if (!encoder.flushedAfterEndOfStream) {
						encoder.reset();
					}
					encoder.setState(1);
					if (state == 5 || state == 6) {
						encoder.start();
						if (state == 6) {
							encoder.pause();
						}
					}
				}
				break;
			}
			case 15: {
				final EncoderCallback callback = (EncoderCallback)this.second;
				final String message = (String)this.third;
				final Throwable cause = (Throwable)this.first;
				callback.onEncodeError(new EncodeException(message, cause));
				break;
			}
			case 14: {
				final FontLoaderTask task = (FontLoaderTask)this.first;
				final Constants constants = (Constants)this.second;
				final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.third;
				try {
					// A null config throws inside the try, so it reaches onLoadFailed like any
					// other failure and the executor is shut down.
					final FontEmojiConfig config = FontProviderLookup.createConfig((Context)task.context);
					if (config == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					final FontMetadataLoader loader = (FontMetadataLoader)config.metadataLoader;
					// The executor is set under the loader's lock before loading starts.
					synchronized (loader.lock) {
						loader.executor = threadPoolExecutor;
					}
					config.metadataLoader.load(new LoadCallbackWrapper(constants, threadPoolExecutor));
				}
				catch (final Throwable t) {
					constants.onLoadFailed(t);
					threadPoolExecutor.shutdown();
				}
				break;
			}
			case 13: {
				final PendingOutput output = (PendingOutput)this.first;
				final Runnable runnable2 = (Runnable)this.second;
				final Runnable fallback = (Runnable)this.third;
				// Exactly one of the two runnables runs, chosen by the output's ready flag.
				if (output.ready) {
					runnable2.run();
					break;
				}
				fallback.run();
				break;
			}
			case 12: {
				final PendingOutput output = (PendingOutput)this.first;
				final DynamicRangeSpec range = (DynamicRangeSpec)this.second;
				final Map emptyMap = Collections.EMPTY_MAP;
				final FutureCompleter completer = (FutureCompleter)this.third;
				try {
					// On success the completer gets null; only a RuntimeException from apply
					// reaches it as an exception.
					output.target.apply(range);
					completer.set(null);
				}
				catch (final RuntimeException t2) {
					completer.setException(t2);
				}
				break;
			}
			case 11: {
				final PendingTarget target = (PendingTarget)this.first;
				final DynamicRangeSpec range = (DynamicRangeSpec)this.second;
				final Map emptyMap = Collections.EMPTY_MAP;
				final FutureCompleter completer = (FutureCompleter)this.third;
				try {
					// Same completion rule as case 12, applied to the pending target's inner
					// target.
					target.target.apply(range);
					completer.set(null);
				}
				catch (final RuntimeException t3) {
					completer.setException(t3);
				}
				break;
			}
			case 10: {
				final PendingTarget target = (PendingTarget)this.first;
				final Runnable runnable3 = (Runnable)this.second;
				final Runnable fallback = (Runnable)this.third;
				// Exactly one runnable runs, chosen by the target's ready flag.
				if (target.ready) {
					runnable3.run();
					break;
				}
				fallback.run();
				break;
			}
			case 9: {
				final CaptureActivity captureActivity = (CaptureActivity)this.first;
				final LiveValue stopPending = captureActivity.stopPending;
				final CaptureCallback2 captureCallback2 = (CaptureCallback2)this.second;
				final Object result = this.third;
				// Nothing happens unless this callback is still the activity's session and a stop
				// is pending.
				if (captureActivity.session != captureCallback2 || !(Boolean)stopPending.getValue()) {
					break;
				}
				final CaptureManager instance = CaptureManager.INSTANCE;
				if (!instance.isValid(captureCallback2)) {
					break;
				}
				// The capture is cancelled unless the activity is not finishing, shows the
				// chooser, has video selected and is at least resumed.
				if (captureActivity.isFinishing() || captureActivity.getScreen() != CaptureLaunchMode.Chooser || (CaptureKind)captureActivity.media.getValue() != CaptureKind.Video || captureActivity.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) < 0) {
					final CaptureCallback2 session = captureActivity.session;
					if (session != null) {
						instance.cancelCapture(session);
					}
				}
				else {
					try {
						ResultChecks.throwOnFailure(result);
						final long elapsedRealtime = SystemClock.elapsedRealtime();
						// The deadline is the earlier of 60,000 ms before expiry and 540,000 ms
						// from now; e.g. now 1,000,000 and expiry 1,100,000 give 1,040,000, which
						// is 40,000 ms away.
						final long limit = Math.min(captureCallback2.expiry - 60000L, 540000L + elapsedRealtime);
						Long value3 = limit;
						// Under 1,000 ms remaining counts as no time: an error shows and the
						// session is cancelled.
						if (limit - elapsedRealtime < 1000L) {
							value3 = null;
						}
						if (value3 == null) {
							captureActivity.showError(captureActivity.getString(R.string.capture_video_no_time));
							final CaptureCallback2 session = captureActivity.session;
							if (session != null) {
								instance.cancelCapture(session);
							}
						}
						else {
							final Uri createCaptureUri = CaptureManager.createCaptureUri(captureActivity, captureCallback2);
							captureActivity.deviceUri = createCaptureUri;
							final ActivityLauncher pickerLauncher = captureActivity.pickerLauncher;
							// Whole seconds, truncated: 40,500 ms left gives 40.
							final int seconds = (int)((value3 - elapsedRealtime) / 1000L);
							final long sizeLimit = ((OpenState)captureCallback2.sink).handle.maxSize;
							pickerLauncher.launch2(new VideoCaptureRequest(createCaptureUri, seconds, sizeLimit));
							// The pending stop is cleared only after the picker is launched.
							stopPending.setValue(Boolean.FALSE);
						}
					}
					catch (final Exception ex6) {
						captureActivity.deviceUri = null;
						captureActivity.showError(captureActivity.getString(ex6 instanceof ActivityNotFoundException
								? R.string.capture_no_video_camera : CaptureActivity.errorMessageRes(ex6)));
						final CaptureCallback2 session2 = captureActivity.session;
						if (session2 != null) {
							CaptureManager.INSTANCE.cancelCapture(session2);
						}
					}
				}
				break;
			}
			case 8: {
				final ArrayList list3 = (ArrayList)this.first;
				final EntryUpdate update = (EntryUpdate)this.second;
				final String key = (String)this.third;
				try {
					// Linear search for the first entry whose key equals key; with no match, or a
					// match without a handler, nothing happens.
					Object found = null;
					final int size = list3.size();
					int index = 0;
					while (index < size) {
						final Object entry = list3.get(index);
						index++;
						if (Intrinsics.areEqual(((KeyedEntry)entry).getKey(), key)) {
							found = entry;
							break;
						}
					}
					final EntryBase match = (KeyedEntry)found;
					if (match != null) {
						final EntryHandler entryHandler = match.getHandler();
						if (entryHandler != null) {
							entryHandler.accept(update);
						}
					}
				}
				catch (final IllegalArgumentException ex) {
					// A rejected update is dropped.
				}
				break;
			}
			case 7: {
				final EventDispatcher dispatcher = (EventDispatcher)this.first;
				final EventSource source = (EventSource)this.second;
				final EmptyMarker emptyMarker = (EmptyMarker)this.third;
				// Both dispatch cases derive the key from the source with EventKeys.keyOf.
				dispatcher.dispatchMarker(EventKeys.keyOf(source), emptyMarker);
				break;
			}
			case 6: {
				final EventDispatcher dispatcher = (EventDispatcher)this.first;
				final EventSource source = (EventSource)this.second;
				final EventPayload payload = (EventPayload)this.third;
				dispatcher.dispatchPayload(EventKeys.keyOf(source), payload);
				break;
			}
			case 5: {
				final AudioStreamHolder holder = (AudioStreamHolder)this.first;
				final StreamCallback streamCallback = (StreamCallback)this.second;
				final SerialExecutor callbackExecutor = (SerialExecutor)this.third;
				final RecordingStream stream = holder.stream;
				// The started and release checks come before any field of the stream changes.
				BigIntConverter.checkState("AudioStream can not be started when setCallback.", !stream.started.get());
				stream.checkNotReleased();
				stream.streamCallback = streamCallback;
				stream.callbackExecutor = callbackExecutor;
				final RecordingCallbackImpl k5 = stream.recordingCallback;
				// An existing recording callback is unregistered and then reused for registration
				// with the new executor; one is created only when none exists.
				if (k5 != null) {
					stream.audioRecord.unregisterAudioRecordingCallback(k5);
				}
				RecordingCallbackImpl k7 = stream.recordingCallback;
				if (k7 == null) {
					k7 = new RecordingCallbackImpl(stream);
					stream.recordingCallback = k7;
				}
				stream.audioRecord.registerAudioRecordingCallback(callbackExecutor, k7);
				break;
			}
			case 4: {
				final AudioSourceController controller = (AudioSourceController)this.first;
				final Executor executor4 = (Executor)this.second;
				final CallbackDispatch callback = (CallbackDispatch)this.third;
				final int state = StringBuilderUtils.ordinalOf(controller.state);
				// Ordinal 0 stores the executor and callback; 1 or 2 call failState; any other
				// ordinal does nothing.
				if (state != 0) {
					if (state == 1 || state == 2) {
						EncoderProvider.failState("The audio recording callback must be registered before the audio source is started.");
					}
				}
				else {
					controller.callbackExecutor = executor4;
					controller.callback = callback;
				}
				break;
			}
			case 3: {
				final ActionModeHost host = (ActionModeHost)this.first;
				final ActionModeListener listener = (ActionModeListener)this.second;
				final ActionModeSession session = (ActionModeSession)this.third;
				final ActionMode startActionMode = host.view.startActionMode(new ActionModeCallbackAdapter(listener), 1);
				host.activeMode = startActionMode;
				// If the view starts no action mode, the session is closed at once.
				if (startActionMode == null) {
					session.close();
					break;
				}
				break;
			}
			case 2: {
				final ActivityState2 viewModel = (ActivityState2)this.first;
				final String requestId = (String)this.second;
				final String resultText = (String)this.third;
				final boolean cancelled = viewModel.cancelled;
				final LiveValue pending = viewModel.pendingRequestId;
				// The result is published only for the still-pending request id and only when not
				// cancelled; the pending id is cleared first.
				if (!cancelled && Intrinsics.areEqual((String)pending.getValue(), requestId)) {
					pending.setValue(null);
					viewModel.pendingResult.setValue(resultText);
				}
				break;
			}
			case 1: {
				final ActivityState2 viewModel = (ActivityState2)this.first;
				final CapturePattern fileRef = (CapturePattern)this.second;
				final CapturePattern nameRef = (CapturePattern)this.third;
				// When not cancelled the file and name are published and the working state ends;
				// when cancelled, any exported file is deleted instead.
				if (!viewModel.cancelled) {
					viewModel.exportedFile.setValue((File)fileRef.value);
					viewModel.setFileName((String)nameRef.value);
					viewModel.setError(null);
					viewModel.setWorking(false);
					break;
				}
				final File file2 = (File)fileRef.value;
				if (file2 != null) {
					CopyHelper.deleteFile(file2);
					break;
				}
				break;
			}
			case 0: {
				final Throwable cause2 = (Throwable)this.first;
				final ListResultTarget target = (ListResultTarget)this.second;
				final List list4 = (List)this.third;
				// A non-null cause wins; the list is delivered only when the cause is null.
				if (cause2 != null) {
					target.callback.onError(cause2);
					break;
				}
				target.callback.onResult(list4);
				break;
			}
		}
	}
}
