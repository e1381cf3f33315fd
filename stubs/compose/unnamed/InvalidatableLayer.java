package unnamed;

/** Stands in for a layer that can be asked to redraw. */
public interface InvalidatableLayer extends Layer {
    void invalidate();
}
