package unnamed;

/** Stand-in for a Compose Material slot layout whose arguments carry no content the plain renderer shows: it adds nothing. */
public final class ContentComposables {
    public static void content(ContentState state, ContentStyle style, ContentSlot slot, ContentOptions options, Object composer,
            int changed, int flags) {
    }
}
