package unnamed;

/** Stand-in for a persistent-map builder state under an invented name: the entries a merge produced and how many were new (ExportTask merge mode). */
public final class MergeState {
    public final java.util.LinkedHashMap entries = new java.util.LinkedHashMap();
    public int added;
}
