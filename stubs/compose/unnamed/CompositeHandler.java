package unnamed;

/**
 * R8-merged name. Tag 20: Compose's Saver (save a value to something storable, restore it), as
 * TimelineTracker.DEFAULT makes it. (CaptureProcessor builds tag 15 with other arguments.)
 */
public final class CompositeHandler {
    public final byte tag;
    public final SaverFunction save;
    public final RestoreFunction restore;

    public CompositeHandler(SaverFunction save, RestoreFunction restore, byte tag) {
        this.tag = tag;
        this.save = save;
        this.restore = restore;
    }
}
