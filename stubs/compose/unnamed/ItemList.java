package unnamed;

/** Stand-in for the pointer changes of one pointer event, in order. */
public final class ItemList extends java.util.ArrayList {
}
