package unnamed;

/**
 * Stand-in for Compose runtime's Snapshot as the snapshot wrappers here see it: an id and state,
 * a parent, a read observer (range), nested snapshots (withRange) and disposal (cancel).
 */
public abstract class TimelineBase {
    public final long id;
    public final PlaybackState initialState;
    public boolean cancelled;

    public TimelineBase(long id, PlaybackState state) {
        this.id = id;
        this.initialState = state;
    }

    public abstract TimelineBase getParent();

    public abstract void seekStart();

    public abstract void seekEnd();

    public abstract PlaybackState getState();

    public abstract void flush();

    public abstract void setListener(Listener listener);

    public abstract TimelineBase withRange(EntryTransform range);

    public abstract long getDuration();

    public abstract EntryTransform getRange();

    public abstract void cancel();

    public abstract boolean isEmpty();
}
