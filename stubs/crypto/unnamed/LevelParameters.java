// Stands in for a BouncyCastle post-quantum parameter set given by its security level.
package unnamed;

public final class LevelParameters {
    public final int level;
    public final boolean strict;

    public LevelParameters(int level, boolean strict) {
        this.level = level;
        this.strict = strict;
    }
}
