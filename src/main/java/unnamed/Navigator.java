package unnamed;

/** The current screen and the navigation waiting to happen. */
public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();
    public static final LiveValue currentScreen = new LiveValue(null);
    public static final LiveValue pending = new LiveValue(null);

    public static void setPending(Object target) {
        pending.setValue(target);
    }
}
