package unnamed;

/** Stand-in for a Compose semantics value whose merge keeps the first (AndroidViewSetter's default kind). */
public class NaValue {
}
