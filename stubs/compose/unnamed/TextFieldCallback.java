package unnamed;

/** Stand-in for the state a basic text field edits (its text and what to call on a change). */
public interface TextFieldCallback {
}
