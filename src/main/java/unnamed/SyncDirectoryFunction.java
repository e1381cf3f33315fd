/*
 * Singleton function object that passes a File to DiskSync.syncDirectory and returns Unit. The
 * constructor arguments describe the referenced method to the base class.
 */
package unnamed;

import kotlin.Unit;

import java.io.File;

public final class SyncDirectoryFunction extends FunctionRef implements ReplyParser {
    public static final SyncDirectoryFunction INSTANCE = new SyncDirectoryFunction(1, DiskSync.class, "syncDirectory", "syncDirectory(Ljava/io/File;)V", 1);

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        DiskSync.syncDirectory(file);
        return Unit.INSTANCE;
    }

    public SyncDirectoryFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
