package unnamed;

/** Stand-in for a Compose composable that hosts content: its composable argument (options) composes in place; the others are taken, unused. */
public final class ComposeView {
    public static void e(Composable source, Sink sink, Pipe pipe, Buffer buffer, int offset, int length, Composer options,
            Object composer, int changed, int mode) {
        Widgets.compose(options, composer);
    }
}
