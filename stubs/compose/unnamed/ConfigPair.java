package unnamed;

/** Stand-in for the pair of settings a composition provides under DefaultsHolder.LOCAL_CONFIG. */
public final class ConfigPair {
    public final Object first;
    public final Object second;

    public ConfigPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
