package unnamed;

/** Stand-in for Compose's slot table group layout helpers: a group's first slot index. */
public final class GroupLayout {
    public static int dataAnchor(int group, int[] groups) {
        return groups[group * 5 + 4];
    }
}
