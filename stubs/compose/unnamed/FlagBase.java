package unnamed;

/** Stand-in for a Compose UI base class that keeps whether its safe path may be used. */
public abstract class FlagBase {
    public final boolean canUseSafePath;

    public FlagBase(boolean canUseSafePath) {
        this.canUseSafePath = canUseSafePath;
    }
}
