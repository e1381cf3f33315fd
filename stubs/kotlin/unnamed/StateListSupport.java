package unnamed;

/** Stand-in for Compose's SnapshotStateList helpers under an invented name: modification counts, index checks and a compare-and-set write of new contents. */
public final class StateListSupport {
    public static final Object lock = new Object();

    private StateListSupport() {
    }

    public static int modCount(StateList list) {
        return list.modification();
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    /** Writes the contents only if the list is still at modification oldMod. */
    public static boolean tryUpdate(StateListRecord record, int oldMod, ImmutableListValue contents, boolean structural) {
        synchronized (lock) {
            StateList list = record.owner;
            if (list.modification() != oldMod) {
                return false;
            }
            list.clear();
            list.addAll(contents.elements);
            record.list = contents;
            record.modification = list.modification();
            return true;
        }
    }
}
