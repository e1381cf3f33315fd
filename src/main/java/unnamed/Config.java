package unnamed;

/**
 * An R8-merged function object told apart by its tag; tag 26 is the one ModeCallable hands to
 * CaptureHelper.o when it starts the worker in "serve" mode.
 */
public final class Config {
    public final byte tag;

    public Config(byte tag) {
        this.tag = tag;
    }
}
