package unnamed;

/** The block SwitchLambda's composed modifier runs: density (packed), the task and the flag it was built with. */
public final class DensityAction implements EntryTransform {
    public final long density;
    public final Task task;
    public final boolean flag;

    public DensityAction(long density, Task task, boolean flag) {
        this.density = density;
        this.task = task;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object target) {
        return kotlin.Unit.INSTANCE;
    }
}
