package unnamed;

/** Stands in for a Compose item handed to a no-op callback. */
public interface Item {
}
