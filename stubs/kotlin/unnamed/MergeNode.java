package unnamed;

/** Stand-in for a persistent-map trie node under an invented name: its entries (ExportTask merge mode). */
public final class MergeNode {
    public final java.util.LinkedHashMap entries = new java.util.LinkedHashMap();
}
