package unnamed;

/** Stand-in for Compose UI's ModifierNodeElement under another invented name (see EventBase). */
public abstract class NodeLinkBase extends EventBase {
}
