package unnamed;

/** Stand-in for kotlin.jvm.internal.Reflection's factory under an invented name; TypedKey checks it is present before rendering. */
public final class ToStringSupport {
    public static final ToStringSupport INSTANCE = new ToStringSupport();
}
