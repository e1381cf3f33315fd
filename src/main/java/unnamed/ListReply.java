package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A listing page: i32 next start index (0 = end), then entries to the end of the frame, each a
 * name (u32 LE length + UTF-8) and a StatInfo. Entries are added to the list.
 */
public final class ListReply implements EntryTransform {
    public final ArrayList list;
    public final byte kind;

    public ListReply(ArrayList list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        int next = buffer.getInt();
        while (buffer.hasRemaining()) {
            String name = ReplyReader.readString(buffer);
            this.list.add(new FileEntry(name, StatInfo.read(buffer)));
        }
        return Integer.valueOf(next);
    }
}
