package unnamed;

import android.content.Context;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

/**
 * Writing an imported container file. Tag 3 (context, part file, staging folder) takes a picked
 * document as (display name, size, stream): copies it into the part file, keeping 64 MiB free,
 * syncs it and adds it to the library under the staging folder's id, labelled with the name
 * without its extension; the part file and folder are removed afterwards. Tag 4 (container
 * folder, output stream, part file) writes each copied chunk (buffer, count) to the stream,
 * keeping 64 MiB free in the container folder.
 */
public final class ContainerWriteStep implements ComposableContent {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte tag;

    public ContainerWriteStep(Object first, Object second, Object third, byte tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object buffer, Object count) {
        if (tag != 4) {
            return invoke(null, buffer, count);
        }
        File folder = (File) this.first;
        FileOutputStream out = (FileOutputStream) this.second;
        int length = ((Number) count).intValue();
        try {
            if (length > folder.getUsableSpace() - 67108864L) {
                throw new UserFacingException(R.string.import_no_space);
            }
            out.write((byte[]) buffer, 0, length);
        } catch (IOException e) {
            throw RequestState.sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object name, Object size, Object stream) {
        Context context = (Context) this.first;
        File partFile = (File) this.second;
        File folder = (File) this.third;
        String label = (String) name;
        if (label == null || label.isEmpty()) {
            label = context.getString(R.string.attachment_label);
        } else if (label.lastIndexOf('.') > 0) {
            label = label.substring(0, label.lastIndexOf('.'));
        }
        try {
            try {
                FileOutputStream out = new FileOutputStream(partFile);
                try {
                    LibraryStore.copyWithSpaceCheck((InputStream) stream, out, null, null, null, new ContextProbe(context, (byte) 3), 28);
                    out.getFD().sync();
                } catch (Throwable error) {
                    Closer2.closeFinally(out, error);
                    throw error;
                }
                out.close();
                return LibraryStore.requireConfirmed(LibraryStore.importContainer(LibraryStore.INSTANCE, context,
                        folder.getName(), partFile, label, null, null, false, 48));
            } finally {
                partFile.delete();
                folder.delete();
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw RequestState.sneakyThrow(e);
        }
    }
}
