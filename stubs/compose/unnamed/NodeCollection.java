package unnamed;

/** Stand-in for androidx.collection's MutableScatterSet under an invented name (kept empty here). */
public class NodeCollection {
}
