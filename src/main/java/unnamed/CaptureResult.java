package unnamed;

import android.net.Uri;

import com.valsara.android.MainActivity;

/**
 * A folder picked in the documents UI (tree Uri and its document id), and tag 13: the picker
 * launch of MainActivity.pickFiles, which records what the files are for and then launches.
 */
public final class CaptureResult implements Task {
    public final Uri treeUri;
    public final String documentId;
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public CaptureResult(Uri treeUri, String documentId) {
        this.treeUri = treeUri;
        this.documentId = documentId;
        this.tag = 0;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    public CaptureResult(Object first, Object second, Object third, byte tag) {
        this.treeUri = null;
        this.documentId = null;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = (MainActivity) this.first;
        activity.viewModel().pickMode = (PickMode) this.second;
        return ((kotlin.jvm.functions.Function0) this.third).invoke();
    }
}
