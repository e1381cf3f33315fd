package unnamed;

/** Stand-in for Compose's RememberManager as ChangeList operations take it (ChangedContext tells Remembered values itself). */
public final class Anchor2 {
}
