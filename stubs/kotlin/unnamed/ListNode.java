package unnamed;

/** Stand-in for a node of a kotlin-stdlib linked list under an invented name: a value and the next node. */
public class ListNode {
    public Object value;
    public ListNode next;
}
