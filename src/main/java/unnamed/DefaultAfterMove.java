package unnamed;

import java.io.File;
import java.io.IOException;

/** The after-move step of a library import: it syncs the containers directory so the rename is on disk. */
public final class DefaultAfterMove implements EntryTransform {
    public static final DefaultAfterMove INSTANCE = new DefaultAfterMove();

    @Override
    public final Object invoke(Object dir) {
        try {
            FileUtils.syncDirectory((File) dir);
        } catch (IOException error) {
            android.util.Log.w("ValsaRa", "directory sync failed", error);
        }
        return kotlin.Unit.INSTANCE;
    }
}
