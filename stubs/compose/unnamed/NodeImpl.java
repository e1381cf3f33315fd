package unnamed;

/** Stand-in for Compose foundation's clickable node: keeps what it was configured with; a click runs action. */
public final class NodeImpl extends EventTarget implements g83 {
    public boolean enabled = true;
    public b52 shape;
    public oh1 brush;
    public boolean clip;
    public boolean focusable;
    public Object label;
    public Tint tint;
    public Task action;

    public NodeImpl(b52 shape, oh1 brush, boolean clip, boolean focusable, Object label, Tint tint, Task action) {
        configure(shape, brush, clip, focusable, label, tint, action);
    }

    /**
     * Unlike Compose's clickable node update, this takes no enabled flag, so enabled stays as last
     * set.
     */
    public final void configure(b52 shape, oh1 brush, boolean clip, boolean focusable, Object label, Tint tint, Task action) {
        this.shape = shape;
        this.brush = brush;
        this.clip = clip;
        this.focusable = focusable;
        this.label = label;
        this.tint = tint;
        this.action = action;
    }
}
