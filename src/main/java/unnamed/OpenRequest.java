package unnamed;

/**
 * A request to open (unlock) one library entry. owner is the MainActivity token that made it, or
 * null; an exclusive request is shown only by its owner.
 */
public final class OpenRequest implements ActivityToken {
    public final Certificate entry;
    public final boolean exclusive;
    public final Object owner;
    public final boolean trackProgress;
    /** A message shown with the password form, 0 for none. */
    public final int messageRes;
    /** The keyfile picked in the password form (a Uri), or null. */
    public final LiveValue keyfile = LiveValueFactory.create(null);

    public OpenRequest(Certificate entry, boolean exclusive, Object owner, boolean trackProgress, int messageRes) {
        entry.getClass();
        this.entry = entry;
        this.exclusive = exclusive;
        this.owner = owner;
        this.trackProgress = trackProgress;
        this.messageRes = messageRes;
    }

    /** The compiler's form with defaults: mask bit 1 takes exclusive false; progress is tracked. */
    public OpenRequest(Certificate entry, boolean exclusive, Object owner, int mask) {
        this(entry, (mask & 2) == 0 && exclusive, owner, true, 0);
    }

    public final boolean isExclusive() {
        return this.exclusive;
    }

    public static OpenRequest withMessage(OpenRequest request, int messageRes) {
        return new OpenRequest(request.entry, request.exclusive, request.owner, request.trackProgress, messageRes);
    }
}
