package unnamed;

/** Stand-in for Compose UI's DelegatingNode as a hit-test walk sees it: its first delegate. */
public class ChildContainerNode extends EventTarget {
    public EventTarget childHead;
}
