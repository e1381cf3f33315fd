package unnamed;

import android.content.Context;

import com.valsara.android.pro.dev.R;

import kotlin.Unit;

/**
 * Watches the listing of a folder being added (tag 3): a folder of more than MAX_ENTRIES entries
 * is refused before anything is copied.
 */
public final class ListingCallback implements EntryTransform {
    public static final int MAX_ENTRIES = 100000;
    public final CopyOptions options;
    public final CaptureResult source;
    public final Context context;
    public final String partPath;
    public final byte tag;

    public ListingCallback(CopyOptions options, CaptureResult source, Context context, String partPath, byte tag) {
        this.options = options;
        this.source = source;
        this.context = context;
        this.partPath = partPath;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object count) {
        if (((Number) count).intValue() > MAX_ENTRIES) {
            throw new UserFacingException(R.string.add_folder_invalid);
        }
        return Unit.INSTANCE;
    }
}
