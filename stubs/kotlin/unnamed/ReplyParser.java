package unnamed;

/**
 * Stand-in for Kotlin's Function1 under another invented name; the function type is
 * EntryTransform.
 */
public interface ReplyParser extends EntryTransform {
}
