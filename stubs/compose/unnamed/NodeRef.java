package unnamed;

/** Stand-in for the node type a NodeAdapter updates (a Modifier.Node). */
public class NodeRef extends EventTarget {
}
