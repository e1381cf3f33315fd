package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a picked folder: a file (uri set) or a folder (uri null), its name and the index
 * of its parent in the listing. list walks the tree breadth first, so a parent always comes before
 * its children; the root folder itself is entry 0.
 */
public final class FolderEntry {
    public final Uri uri;
    public final String name;
    public final int parentIndex;

    public FolderEntry(Uri uri, String name, int parentIndex) {
        this.uri = uri;
        this.name = name;
        this.parentIndex = parentIndex;
    }

    /** Called before each folder is listed (cancel) and with the entries found so far (listed). */
    public static List list(CaptureResult folder, Context context, Task cancel, EntryTransform listed) {
        Uri tree = folder.treeUri;
        ArrayList entries = new ArrayList();
        ArrayList ids = new ArrayList();
        String[] projection = {"document_id", "_display_name", "mime_type"};
        Cursor root = context.getContentResolver().query(DocumentsContract.buildDocumentUriUsingTree(tree, folder.documentId), projection, null, null, null);
        String rootName = null;
        if (root != null) {
            try {
                if (root.moveToFirst()) {
                    rootName = root.getString(1);
                }
            } finally {
                root.close();
            }
        }
        entries.add(new FolderEntry(null, rootName != null ? rootName : "Folder", -1));
        ids.add(folder.documentId);
        for (int index = 0; index < entries.size(); index++) {
            if (((FolderEntry) entries.get(index)).uri != null) {
                continue;
            }
            cancel.invoke();
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, (String) ids.get(index));
            Cursor cursor = context.getContentResolver().query(children, projection, null, null, null);
            if (cursor == null) {
                continue;
            }
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String name = cursor.getString(1);
                    boolean directory = DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2));
                    entries.add(new FolderEntry(directory ? null : DocumentsContract.buildDocumentUriUsingTree(tree, id), name, index));
                    ids.add(id);
                }
            } finally {
                cursor.close();
            }
            listed.invoke(entries.size());
        }
        return entries;
    }
}
