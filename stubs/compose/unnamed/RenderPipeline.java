package unnamed;

/** Stand-in for the delegate node a LayerBase hands its events to: its state and the callback it reports to. */
public final class RenderPipeline extends EventTarget {
    public final RenderState state;
    public final Object callback;

    public RenderPipeline(RenderState state, Object callback) {
        this.state = state;
        this.callback = callback;
    }
}
