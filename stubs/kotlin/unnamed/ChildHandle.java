package unnamed;

/** Stand-in for kotlinx.coroutines' ChildHandleNode under an invented name: a child job in its parent's list of children. */
public class ChildHandle implements Releasable {
    public Job2 child;
    public ChildHandle next;
}
