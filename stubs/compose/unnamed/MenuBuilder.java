package unnamed;

/** Stand-in for Compose's text context-menu builder scope under an invented name: the entries added to the menu (DispatchingTask 21). */
public final class MenuBuilder {
    public final java.util.List entries = new java.util.ArrayList();
}
