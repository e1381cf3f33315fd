/*
 * Bundles callbacks from camera capture, surface rendering, image readers and audio encoding into
 * one class; the kind byte and the two Object fields supply each callback's inputs, and the same
 * object serves whichever interface a caller uses it through. Most paths hand work to another
 * component, such as a surface processor, a renderer or an encoder, and report back through a
 * future or a completer.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CaptureProcessor implements AsyncTransform, ImageListener, Probe, CompleterResolver, InfoListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public CaptureProcessor(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final FutureResult apply(final Object obj) {
        ModeDelegate m = (ModeDelegate) this.first;
        ArrayList list = (ArrayList) this.second;
        Void unused = (Void) obj;
        PipelineLink d = (PipelineLink) m.source;
        // Quality and rotation come only from the first request, defaulting to 100 and 0; an empty
        // list throws IndexOutOfBoundsException here.
        Integer qualityValue = (Integer) ((CaptureRequest) list.get(0)).options.retrieve(CaptureRequest.OPTION_QUALITY, 100);
        Objects.requireNonNull(qualityValue);
        int quality = qualityValue;
        Integer rotationValue = (Integer) ((CaptureRequest) list.get(0)).options.retrieve(CaptureRequest.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotationValue);
        int rotation = rotationValue;
        Cache processorCache = ((StreamUseCase) d.useCase).processorCache;
        // A null processor cache means there is no pipeline yet, which leads to the failed future
        // below.
        if (processorCache != null) {
            SurfaceProcessor processor = (SurfaceProcessor) processorCache.first;

            // The completer and future are linked both ways before submission, so the snapshot
            // task can resolve the future.
            FutureCompleter completer = new FutureCompleter();

            completer.cancellationFuture = new PendingFuture();

            CompleterFuture future = new CompleterFuture(completer);
            completer.future = future;
            completer.tag = StringHelpers.class;
            try {
                SnapshotRequest request = new SnapshotRequest(quality, rotation, completer);
                // The snapshot runs on the processor; on failure the completer is released
                processor.runSafely(new DispatchRunnable(processor, request, (byte) 20), new TaggedRunnable(completer, (byte) 14));
                // The tag changes only if submission does not throw; a thrown exception fails the
                // future instead, and the caller still receives the wrapped future.
                completer.tag = "DefaultSurfaceProcessor#snapshot";
            } catch (Exception e) {
                future.fail(e);
            }
            return Constants.wrap(future);
        }
        return new FailedFuture(new Exception("Failed to take picture: pipeline is not ready."), (byte) 1);
    }

    @Override
    public final boolean isReady() {
        TimedWorker worker = (TimedWorker) this.first;
        TimeWindow window = (TimeWindow) this.second;
        boolean finished = worker.finished;
        // Once finished, later calls return true without touching the worker or the window.
        if (!finished) {
            worker.prepare();
            // The window start is advanced by the clock, and the worker checks for pending work up
            // to start plus length, e.g. start 100 and length 50 checks up to 150; no pending work
            // marks it finished.
            long start = window.start = TimeWindow.advance(worker.clock, window.start);
            return worker.finished = !worker.hasPending(worker.deadline, start + window.length);
        }
        return finished;
    }

    @Override
    public final void onTransformInfo(TransformInfo info) {
        SurfaceProcessor processor = (SurfaceProcessor) this.first;
        InputFormat format;
        // YUV input is used only for ten-bit HDR together with a camera transform; every other
        // case uses the default format.
        if (((SurfaceRequestHandle) this.second).dynamicRange.isTenBitHdr() && info.hasCameraTransform) {
            format = InputFormat.YUV;
        } else {
            format = InputFormat.DEFAULT;
        }
        Renderer renderer = processor.renderer;
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // The program is reconfigured only when the format actually changes, after the renderer is
        // confirmed initialized and on its GL thread.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.configureProgram(renderer.textureId);
        }
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy reader) {
        // The reader argument is ignored; the stored object is passed to the listener as the
        // source instead.
        switch (this.kind) {
            case 2:
                CompositeHandler handler = (CompositeHandler) this.first;
                ((ImageListener) this.second).onImageAvailable(handler);
                break;
            default:
                ForwardingReader forwardingReader = (ForwardingReader) this.first;
                ((ImageListener) this.second).onImageAvailable(forwardingReader);
                break;
        }
    }

    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        switch (this.kind) {
            case 4: {
                AudioPipeline pipeline = (AudioPipeline) this.first;
                AudioSettings settings = (AudioSettings) this.second;
                // Kind 4 starts audio encoding: a handler for the source is queued on the
                // dispatcher's executor, then the encoder starts with the pipeline, completer,
                // callback and settings; the returned string labels the future.
                BoundCallback callback = new BoundCallback(pipeline, completer, (byte) 4);
                SerialDispatcher dispatcher = pipeline.dispatcher;
                EncoderSource source = pipeline.source;
                CompositeHandler handler = new CompositeHandler((byte) 15, pipeline, callback, false);
                dispatcher.executor.execute(new DispatchTask(dispatcher, source, handler, (byte) 4));
                Encoder encoder = pipeline.encoder;
                Cache args = new Cache(0);
                args.fourth = pipeline;
                args.first = completer;
                args.second = callback;
                args.third = settings;
                encoder.start(args, source);
                return "audioEncodingFuture";
            }
            case 6: {
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            default: {
                TexturePreview preview = (TexturePreview) this.first;
                Surface surface = (Surface) this.second;
                Objects2.debug("TextureViewImpl", "Surface set on Preview.");
                // Any other kind gives the surface to the preview's request on the main thread
                // executor, with a consumer that completes the completer.
                preview.surfaceRequest.provideSurface(surface, MainThread.executor(), new CompleterConsumer(completer, (byte) 3));
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }
}
