/*
 * Layer that holds an opacity, an image source and a transform. At construction it creates a
 * render pipeline wired to a callback on this layer, registers it through setPipeline and keeps it
 * in a field. Its semantics are filled in from the transform, and it reports itself neither
 * visible nor opaque.
 */
package unnamed;

public final class TextureLayer extends LayerBase implements SemanticsModifier {
    public float opacity;
    public final RenderPipeline pipeline;
    public ImageSource source;
    public Transform transform;
    public Renderer renderer;

    public TextureLayer(float opacity, ImageSource source, Transform transform) {
        this.opacity = opacity;
        this.source = source;
        this.transform = transform;
        TextureCallback callback = new TextureCallback(this, (byte) 7);
        RenderPipeline pipeline = new RenderPipeline(new RenderState(), callback);

        this.setPipeline(pipeline);
        this.pipeline = pipeline;
    }

    @Override
    public void draw(SemanticsPropertyReceiver properties) {
        SemanticsActions.apply(properties, transform);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }
}
