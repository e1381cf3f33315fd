package unnamed;

/** Stand-in for the persistent-map merge under an invented name: one entry of the other node is merged into the result (ExportTask merge mode). */
public class EntryMerger {
    public void merge(MergeNode node, MergeNode other, MergeState result, MergeState counts, java.util.Map.Entry entry) {
        if (!node.entries.containsKey(entry.getKey())) {
            counts.added++;
        }
        result.entries.put(entry.getKey(), entry.getValue());
    }
}
