/*
 * Edit command that writes text into the current composition, or into the selection when no
 * composition exists. When the new text is non-empty it becomes the composition, and a collapsed
 * cursor is then placed relative to it using newCursorPosition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SetComposingTextCommand implements TextTransformation {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        this.text = new AnnotatedString(str);
        this.newCursorPosition = i;
    }

    @Override
    public final void apply(EditBuffer buffer) {
        String str = this.text.text;
        int i2 = buffer.compositionStart;
        int cursor = -1;
        // A compositionStart of -1 means no composition, so the selection is replaced instead.
        if (i2 != -1) {
            buffer.replace(i2, buffer.compositionEnd, str);
            if (str.length() > 0) {
                buffer.setComposition(i2, str.length() + i2);
            }
        } else {
            int i3 = buffer.selectionStart;
            buffer.replace(i3, buffer.selectionEnd, str);
            if (str.length() > 0) {
                buffer.setComposition(i3, str.length() + i3);
            }
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // The cursor is only defined when the selection is collapsed.
        if (selectionStart == selectionEnd) {
            cursor = selectionEnd;
        }
        int i4 = this.newCursorPosition;
        // Positive values offset from the cursor minus one, and other values from the cursor minus
        // the text length: cursor 5 with 1 gives 5, and cursor 5 with 0 and text "abc" gives 2. A
        // non-collapsed selection leaves cursor at -1, and the result is clamped to 0..content
        // length.
        int iCoerceIn = MathUtilKt.coerceInInt(i4 > 0 ? (cursor + i4) - 1 : (cursor + i4) - str.length(), 0, buffer.content.length());
        buffer.setSelection(iCoerceIn, iCoerceIn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetComposingTextCommand)) {
                return false;
            }
            SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
            // Equality compares only the plain text and newCursorPosition.
            if (!Intrinsics.areEqual(this.text.text, setComposingTextCommand.text.text) || this.newCursorPosition != setComposingTextCommand.newCursorPosition) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sbW = new StringBuilder("SetComposingTextCommand(text='");
        sbW.append(this.text.text);
        sbW.append("', newCursorPosition=");
        return StringFormat.finish(sbW, this.newCursorPosition, ')');
    }
}
