package unnamed;

/**
 * Stand-in for Compose's CompositionImpl as a RecomposeScopeOwner, under its obfuscated name:
 * invalidating a scope asks for a new pass (every pass recomposes the whole window here), and
 * reads need no recording since nothing is skipped.
 */
public final class je0 {
    /** invalidate(scope, instance) */
    public Object s(or2 scope, Object instance) {
        ComposeRenderer.schedule();
        return null;
    }

    /** recordReadOf(value) */
    public void z(Object value) {
    }
}
