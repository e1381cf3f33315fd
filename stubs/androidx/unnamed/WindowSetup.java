package unnamed;

/**
 * Stands in for androidx.activity.enableEdgeToEdge with its default styles: transparent status
 * bar, navigation bar scrim by light or dark mode.
 */
public final class WindowSetup {
    public static void apply(BaseComponentActivity activity) {
        SchemeHolder statusBarStyle = SchemeHolder.auto(0, 0);
        SchemeHolder navigationBarStyle = SchemeHolder.auto(0xE6FFFFFF, 0x801B1B1B);
        new TaskRunnable2(new SystemBarStyler(), statusBarStyle, navigationBarStyle, activity, activity.getWindow().getDecorView(), (byte) 4).run();
    }
}
