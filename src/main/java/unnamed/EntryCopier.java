package unnamed;

import java.util.Comparator;

/**
 * Orders: 13 and 14, saved network locations by label, case and accents folded, then id; 0, rows
 * of semantics nodes (row bounds, top then bottom); 1 and 2, semantics nodes within a row, right to
 * left and left to right.
 */
public final class EntryCopier implements Comparator {
    public static final EntryCopier ROW_ORDER = new EntryCopier((byte) 0);
    public static final EntryCopier RTL_ORDER = new EntryCopier((byte) 1);
    public static final EntryCopier LTR_ORDER = new EntryCopier((byte) 2);
    public final byte kind;

    public EntryCopier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (kind == 0) {
            Message top = (Message) ((ByteArrayHolder) first).first;
            Message other = (Message) ((ByteArrayHolder) second).first;
            int order = Float.compare(top.top, other.top);
            return order != 0 ? order : Float.compare(top.bottom, other.bottom);
        }
        if (kind == 1 || kind == 2) {
            Message x = ((TreeNode) first).bounds();
            Message y = ((TreeNode) second).bounds();
            int order = kind == 2 ? Float.compare(x.left, y.left) : Float.compare(y.right, x.right);
            if (order == 0) {
                order = Float.compare(x.top, y.top);
            }
            if (order == 0) {
                order = kind == 2 ? Float.compare(x.right, y.right) : Float.compare(y.left, x.left);
            }
            return order != 0 ? order : Float.compare(x.bottom, y.bottom);
        }
        NetworkState a = (NetworkState) first;
        NetworkState b = (NetworkState) second;
        int order = IdGenerator.normalize(a.label).compareTo(IdGenerator.normalize(b.label));
        return order != 0 ? order : a.id.compareTo(b.id);
    }
}
