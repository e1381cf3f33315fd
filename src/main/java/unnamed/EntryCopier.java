package unnamed;

import java.util.Comparator;

/** Orders of saved network locations: 13 and 14 by label, case and accents folded, then id. */
public final class EntryCopier implements Comparator {
    public final byte kind;

    public EntryCopier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        NetworkState a = (NetworkState) first;
        NetworkState b = (NetworkState) second;
        int order = IdGenerator.normalize(a.label).compareTo(IdGenerator.normalize(b.label));
        return order != 0 ? order : a.id.compareTo(b.id);
    }
}
