package unnamed;

/**
 * Stand-in for Compose runtime's snapshot globals: the global snapshot (one state, see Snapshot),
 * read observers merged, and a transparent snapshot made over another.
 */
public final class Timelines {
    public static final GlobalTimeline globalTimeline = new GlobalTimeline();

    /** Both observers in turn when merging two different ones, else the one given (range first). */
    public static EntryTransform resolveRange(EntryTransform range, EntryTransform parentRange, boolean merge) {
        if (!merge || parentRange == null || range == null || range == parentRange) {
            return range != null ? range : parentRange;
        }
        return state -> {
            range.invoke(state);
            return parentRange.invoke(state);
        };
    }

    public static TimelineBase combine(TimelineBase base, EntryTransform range, boolean ownsBase) {
        return new DelegatingTimeline(base, range, false, ownsBase);
    }

    /** The global snapshot: always current, never disposed; nested snapshots observe through it. */
    public static final class GlobalTimeline extends TimelineBase {
        public EntryTransform range;
        public Listener listener;

        public GlobalTimeline() {
            super(1L, PlaybackState.DEFAULT);
        }

        public TimelineBase getParent() {
            return null;
        }

        public void seekStart() {
        }

        public void seekEnd() {
        }

        public PlaybackState getState() {
            return initialState;
        }

        public void flush() {
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        public TimelineBase withRange(EntryTransform range) {
            return new DelegatingTimeline(this, range, true, false);
        }

        public long getDuration() {
            return id;
        }

        public EntryTransform getRange() {
            return range;
        }

        public void cancel() {
        }

        public boolean isEmpty() {
            return true;
        }
    }
}
