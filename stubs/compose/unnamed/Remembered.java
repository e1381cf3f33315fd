package unnamed;

/**
 * Stand-in for Compose's RememberObserver: a remembered value told when it is stored in a slot and
 * when its slot or group is dropped (DisposableEffect, LaunchedEffect).
 */
public interface Remembered {
    void onRemembered();

    void onForgotten();
}
