package unnamed;

/** Stand-in for Compose UI's LocalContext: the activity of the window being composed. */
public final class AndroidLocals {
    public static final LocalKey context = new LocalKey((kotlin.jvm.functions.Function0<Object>) () -> ComposeRenderer.current.activity);
}
