package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

/** Work on a document uri off the main thread; tag 2 removes an exported file whose read-back failed. */
public final class UriTask implements Runnable {
    public final Context context;
    public final Uri uri;
    public final byte tag;

    public UriTask(Context context, Uri uri, byte tag) {
        this.context = context;
        this.uri = uri;
        this.tag = tag;
    }

    @Override
    public final void run() {
        try {
            DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception error) {
            Log.w("ValsaRa", "could not remove the failed export", error);
        }
    }
}
