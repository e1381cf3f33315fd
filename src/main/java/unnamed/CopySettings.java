package unnamed;

/** How CopyHelper.copyAndVerify copies: whether it reads the copy back, and a Task answering whether the copy is still wanted. */
public final class CopySettings {
    public final boolean verify;
    public final Task keepGoing;

    public CopySettings(boolean verify, Task keepGoing) {
        this.verify = verify;
        this.keepGoing = keepGoing;
    }
}
