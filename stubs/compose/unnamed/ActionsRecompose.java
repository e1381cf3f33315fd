package unnamed;

/** The restart block of SharingIdentityPolicy.renderActions: runs it again with its arguments. */
public final class ActionsRecompose implements ComposeFunction {
    public final SharingIdentityPolicy owner;
    public final com.valsara.android.MainActivity activity;
    public final Certificate entry;
    public final Task task;
    public final int changed;

    public ActionsRecompose(SharingIdentityPolicy owner, com.valsara.android.MainActivity activity, Certificate entry, Task task,
            int changed) {
        this.owner = owner;
        this.activity = activity;
        this.entry = entry;
        this.task = task;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        owner.renderActions(activity, entry, task, (ChangedContext) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
