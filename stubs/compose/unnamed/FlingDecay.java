package unnamed;

/** Stand-in for Compose foundation's ScrollScope as a fling drives it: scrollBy returns what was consumed. */
public interface FlingDecay {
    float scrollBy(float delta);
}
