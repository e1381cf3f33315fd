package unnamed;

import android.content.Context;
import android.net.Uri;

/** Functions over the app context; tag 2 opens a Uri handed in by another app as a Document. */
public final class ContextCallback implements EntryTransform {
    public final Context context;
    public final byte tag;

    public ContextCallback(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object uri) {
        return new Document(this.context, (Uri) uri, null);
    }
}
