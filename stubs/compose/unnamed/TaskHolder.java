package unnamed;

/** Stand-in for a Compose request queue under an invented name: items holds BringIntoViewRequests (MainActionTask tag 5). */
public final class TaskHolder {
    public final ObjectList items = new ObjectList(new Object[16]);
}
