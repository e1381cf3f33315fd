package unnamed;

import java.io.IOException;

/** The default commit step of a library change: writes the prepared library.json. */
public final class DefaultCommitHook implements EntryTransform {
    public static final DefaultCommitHook INSTANCE = new DefaultCommitHook();

    @Override
    public final Object invoke(Object closer) {
        try {
            Closer.commit((Closer) closer);
        } catch (IOException error) {
            throw new IllegalStateException("library write failed", error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
