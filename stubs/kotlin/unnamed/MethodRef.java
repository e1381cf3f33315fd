package unnamed;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Stand-in for bound function references (::name) that R8 merged into one class; the tag picks
 * the function. Tag 6 is FileUtils::attributes.
 */
public final class MethodRef extends FunctionReferenceBase implements EntryTransform {
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 6:
                try {
                    return ((FileUtils) this.receiver).attributes((Path) arg);
                } catch (IOException e) {
                    throw MethodRef.<RuntimeException>sneaky(e);
                }
            default:
                throw new IllegalStateException("no function for tag " + kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
