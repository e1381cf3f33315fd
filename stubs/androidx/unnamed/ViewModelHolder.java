package unnamed;

/** Stands in for a view model's holder of the coroutine job it is waiting on. */
public final class ViewModelHolder {
    public kotlinx.coroutines.Job pending;
}
