package unnamed;

/** Stands in for androidx.lifecycle.LifecycleEventObserver. */
public interface gv1 {
    void onStateChanged(iv1 owner, LifecycleEvent event);
}
