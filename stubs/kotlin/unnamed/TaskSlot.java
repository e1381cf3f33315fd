package unnamed;

/** Stand-in for a lambda holder under an invented name: the task it will run (DispatchingTask 6). */
public final class TaskSlot {
    public Task task;
}
