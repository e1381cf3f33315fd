package unnamed;

/** Stand-in for Compose UI's LocalDensity under another invented name (see Locals). */
public final class CompositionLocals {
    public static final LocalKey DENSITY = Locals.DENSITY;
}
