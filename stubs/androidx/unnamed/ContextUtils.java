package unnamed;

/** Stand-in for EmojiCompat's MetadataListReader under an invented name: parse reads the font's table directory (number of tables) as its metadata. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Object parse(java.nio.ByteBuffer font) {
        java.nio.ByteBuffer buffer = font.duplicate();
        if (buffer.remaining() < 6) {
            throw new IllegalArgumentException("not a font file");
        }
        buffer.position(4);
        return Integer.valueOf(buffer.getShort() & 0xffff);
    }

    /** Compose UI's requireViewFactoryHolder: the holder of an AndroidView's layout node. */
    public static ViewFactoryHolder viewHolderOf(LayoutNodeKey node) {
        ViewFactoryHolder holder = node.viewHolder;
        if (holder == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return holder;
    }

    /** Compose's CompositionLocalMap.get: the provided value or the local's default. */
    public static Object readLocal(ComposeContext locals, LocalKey key) {
        return locals.get(key);
    }

    /** kotlinx-coroutines' Channel$default: mask bit 1 takes the default capacity (rendezvous); the overflow and undelivered-element arguments are left at their defaults. */
    public static SignalChannel createChannel(int capacity, Object onBufferOverflow, Object onUndeliveredElement, int mask) {
        return new SignalChannel(kotlinx.coroutines.channels.ChannelKt.Channel((mask & 1) != 0 ? 0 : capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }
}
