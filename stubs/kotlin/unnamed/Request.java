package unnamed;

/** Stand-in for a pending blocking request under an invented name: a Runnable the runner runs (TaggedRunnable tag 8). */
public class Request implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
