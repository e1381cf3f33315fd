package unnamed;

/** Stand-in for Compose Material's Badge/indicator button (onClick, modifier, enabled...): a button node. */
public final class IndicatorComposables {
    public static void indicator(Object onClick, UiModifier modifier, boolean enabled, Object shape, long containerColor,
            long contentColor, Object content, Object composer, int changed) {
        Widgets.group(composer, "button", modifier, null, true, null, onClick, content);
    }
}
