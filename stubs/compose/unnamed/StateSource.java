package unnamed;

/** Stands in for Compose UI's ObserverModifierNode: told to read its observed state again. */
public interface StateSource {
    void update();
}
