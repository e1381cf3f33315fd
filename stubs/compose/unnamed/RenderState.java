package unnamed;

/** Stand-in for the state a RenderPipeline starts with (nothing is tracked by the plain renderer). */
public final class RenderState {
}
