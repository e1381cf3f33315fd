package unnamed;

import android.content.Context;

/**
 * The picked folder's lookup (ActionTask 0), kept as the view model's folderLoader while the folder
 * waits: each step runs in a provider request that ends once the cancel flag is set, and the name
 * is MainActionTask 6's (the tree's root must be a folder).
 */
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
