/*
 * Wraps an optional timeline and forwards state, duration, flush, listener and emptiness queries
 * to it, using the global timeline when no delegate is given. It keeps its own range, resolved at
 * construction from the given range and the delegate's or the global range. withRange derives a
 * new timeline from that stored range. Cancelling marks this wrapper cancelled and passes the
 * cancel to the delegate only when propagateCancel is set.
 */
package unnamed;

public final class DelegatingTimeline extends TimelineBase {
    public final long createdAt;
    public final boolean propagateCancel;
    public final TimelineBase delegate;
    public final boolean useDelegateOnly;
    public EntryTransform range;

    public DelegatingTimeline(TimelineBase delegate, EntryTransform range, boolean isNested, boolean propagateCancel) {
        super(0L, PlaybackState.DEFAULT);

        this.delegate = delegate;
        this.useDelegateOnly = isNested;
        this.propagateCancel = propagateCancel;

        EntryTransform delegateRange;
        // With no delegate, or a delegate that reports no range, the global timeline's range
        // becomes the base that resolveRange merges with the given range.
        if (delegate == null || (delegateRange = delegate.getRange()) == null) {
            delegateRange = Timelines.globalTimeline.range;
        }

        this.range = Timelines.resolveRange(range, delegateRange, isNested);
        this.createdAt = StorageUtils.now();
    }

    @Override
    public TimelineBase getParent() {
        return null;
    }

    @Override
    public void seekStart() {
        Errors.unsupported();
        throw null;
    }

    @Override
    public void seekEnd() {
        Errors.unsupported();
        throw null;
    }

    @Override
    public PlaybackState getState() {
        return this.delegateOrDefault().getState();
    }

    @Override
    public void flush() {
        this.delegateOrDefault().flush();
    }

    @Override
    public void setListener(Listener listener) {
        this.delegateOrDefault().setListener(listener);
    }

    @Override
    public TimelineBase withRange(EntryTransform range) {
        EntryTransform myRangeOrUpdate = Timelines.resolveRange(range, this.range, true);
        // When not nested, the delegate is first asked for withRange(null), dropping its own
        // range, and the resolved range is applied through combine. When nested, the delegate
        // receives the resolved range directly.
        if (!this.useDelegateOnly) {
            TimelineBase thisDelegate = this.delegateOrDefault();
            return Timelines.combine(thisDelegate.withRange(null), myRangeOrUpdate, true);
        }

        return this.delegateOrDefault().withRange(myRangeOrUpdate);
    }

    @Override
    public long getDuration() {
        return this.delegateOrDefault().getDuration();
    }

    @Override
    public EntryTransform getRange() {
        return this.range;
    }

    @Override
    public void cancel() {
        cancelled = true;
        // Only the wrapper's own flag is always set; the delegate is cancelled only on request and
        // only if one was given.
        if (this.propagateCancel) {
            TimelineBase delegate = this.delegate;
            if (delegate != null) {
                delegate.cancel();
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return this.delegateOrDefault().isEmpty();
    }

    /**
     * Every forwarding method goes through here, so a null delegate is replaced by the global
     * timeline in all of them; cancel reads the field directly instead.
     */
    public TimelineBase delegateOrDefault() {
        TimelineBase delegate = this.delegate;
        return delegate == null ? Timelines.globalTimeline : delegate;
    }
}
