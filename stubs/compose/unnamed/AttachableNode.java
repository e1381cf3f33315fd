package unnamed;

/** Stand-in for a Compose UI Modifier.Node under another invented name. */
public class AttachableNode extends EventTarget {
}
