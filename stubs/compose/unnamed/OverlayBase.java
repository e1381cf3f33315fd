package unnamed;

/**
 * Stand-in for the base of a Compose snapshot read observer: per scope (a Converter) it records the
 * values read (transformFor gives the scope's read callback), drops a scope's records (addSource,
 * applied in applyPending under owner) and is told when a scope changed (onSignal).
 */
public abstract class OverlayBase {
    public final Object owner = new Object();
    public final byte kind;

    public OverlayBase(byte kind) {
        this.kind = kind;
    }

    public abstract void addSource(Converter converter);

    public abstract void applyPending();

    public abstract void reset();

    public abstract EntryTransform transformFor(Converter converter);

    public abstract void onSignal(Converter converter);
}
