package unnamed;

/** Stand-in for ComposeUiNode's SetCompositeKeyHash type (see NodeSetter). */
public interface KeyHashSetter {
}
