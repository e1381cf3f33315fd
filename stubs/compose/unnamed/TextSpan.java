package unnamed;

/** Stand-in for a Compose semantics text value whose merge keeps the first (AndroidViewSetter kind 18). */
public class TextSpan {
}
