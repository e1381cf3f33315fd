package unnamed;

/** Stands in for Compose UI's OwnedLayer: the drawing layer of a node. */
public interface Layer {
}
