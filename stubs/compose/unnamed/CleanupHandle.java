package unnamed;

/** Stand-in for Compose runtime's DisposableEffectResult: dispose() undoes the effect. */
public interface CleanupHandle {
    void dispose();
}
