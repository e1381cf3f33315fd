package unnamed;

import java.util.LinkedHashMap;

/**
 * Probe of Paths.resolve for FileImporter.uniqueName (tag 0): called with (candidate path,
 * number), answers whether the path is free; a free one stores the next number under key, so
 * numbering in this batch resumes after it (at most limit).
 */
public final class NameSupplier implements BinaryFunction {
    public final EntryTransform exists;
    public final LinkedHashMap counters;
    public final String key;
    public final int limit;
    public final byte tag;

    public NameSupplier(EntryTransform exists, LinkedHashMap counters, String key, int limit, byte tag) {
        this.exists = exists;
        this.counters = counters;
        this.key = key;
        this.limit = limit;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object path, Object number) {
        boolean free = !Boolean.TRUE.equals(exists.invoke(path));
        if (free) {
            counters.put(key, Integer.valueOf(Math.min(((Number) number).intValue() + 1, limit)));
        }
        return Boolean.valueOf(free);
    }
}
