package unnamed;

/** Stand-in for an androidx internal under its obfuscated name: a controller that re-runs J() for its current edition r (TaggedRunnable2 default kind). */
public class px3 {
    public hn0 r;
    public int runs;

    public void J() {
        runs++;
    }
}
