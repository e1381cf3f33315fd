package unnamed;

/**
 * Stand-in for a Compose UI modifier node that delegates its input handling to a pipeline node
 * and writes its semantics (draw) and merge flags (isVisible: merge descendants, isOpaque: clear
 * them). The plain renderer only keeps the delegate.
 */
public abstract class LayerBase extends SemanticsNodeBase {
    public final void setPipeline(RenderPipeline pipeline) {
        this.delegate = pipeline;
    }

    public abstract void draw(SemanticsPropertyReceiver properties);

    public abstract boolean isVisible();

    public abstract boolean isOpaque();
}
