package unnamed;

import android.content.Context;

/** The picked folder's root check and name (ActionTask 0, MainActionTask 6); the view model's folderLoader while it waits. */
public final class FolderLoader extends Loader implements NameResolver {
    public final CaptureResult folder;

    public FolderLoader(Context context, CaptureResult folder) {
        super(context, null, null);
        this.folder = folder;
    }

    @Override
    public final Object resolve(Context context, Object cancel, EntryTransform lookup) {
        return lookup.invoke(new RequestState(true, cancel));
    }

    @Override
    public final String lookupName(Context context, Object state) {
        return (String) new MainActionTask(this.folder, context, state, (byte) 6).invoke();
    }
}
