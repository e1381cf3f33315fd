package unnamed;

/** Stands in for androidx.lifecycle.LifecycleOwner; g() is getLifecycle(). */
public interface iv1 {
    OwnerLifecycle g();
}
