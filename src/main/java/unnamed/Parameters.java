package unnamed;

import com.valsara.android.MainActivity;

/**
 * A bound function reference; tag 9 is MainActivity::showAttachmentUnlock: offers the unlock form
 * for a container just imported, when nothing else is in flight. Returns whether it did.
 */
public final class Parameters extends FunctionReferenceBase implements kotlin.jvm.functions.Function1 {
    public final byte tag;

    public Parameters(int arity, Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object entry) {
        MainActivity activity = (MainActivity) this.receiver;
        if (activity.isFinishing() || !MainActivity.canAcceptIncoming() || FileImporter.cancelHandle.get() != null) {
            return Boolean.FALSE;
        }
        activity.promptAndOpen(new OpenRequest((Certificate) entry, false, activity.ownerToken, true, 0), true);
        return Boolean.TRUE;
    }
}
