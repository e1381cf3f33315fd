package unnamed;

/** Stand-in for Compose UI's EditCommand: one edit applied to a text field's editing buffer. */
public interface TextTransformation {
    void apply(EditBuffer buffer);
}
