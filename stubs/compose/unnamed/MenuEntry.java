package unnamed;

/** Stand-in for an item of Compose foundation's text context menu: its label and what choosing it does. */
public final class MenuEntry {
    public final String label;
    public final Object onClick;

    public MenuEntry(String label, Object onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
