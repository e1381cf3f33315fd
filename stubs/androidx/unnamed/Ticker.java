package unnamed;

/** Stands in for the effect scope a back handler is registered from. */
public interface Ticker {
}
