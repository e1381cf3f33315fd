/*
 * Handles one-argument semantics actions for a text field, with kind choosing the action. Kind 0
 * applies an autofill value, kind 1 adds the current layout result to a list, kind 2 replaces the
 * text, and kind 3 or any other value inserts text at the selection. Every branch works on the
 * owner's editorSession and returns a Boolean telling whether the action was handled.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class TextFieldAutofillHandler implements EntryTransform {

    public final byte kind;

    public final TextSemanticsModifier owner;

    public TextFieldAutofillHandler(TextSemanticsModifier semantics, byte b) {
        this.kind = b;
        this.owner = semantics;
    }

    /**
     * Always builds kind 3, the insert branch.
     */
    public TextFieldAutofillHandler(TextSemanticsModifier semantics, SemanticsPropertyReceiver receiver) {
        this.kind = (byte) 3;
        this.owner = semantics;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        CharSequence sequence = null;
        boolean handled = true;
        TextSemanticsModifier semantics = this.owner;
        switch (b) {
            case 0: {
                AutofillValueWrapper autofill = (AutofillValueWrapper) obj;
                StateFlowLike focused = semantics.editorSession.focusedState;
                Boolean result = Boolean.TRUE;
                // Focused and active states are both set before the text is committed.
                focused.setValue(result);
                semantics.editorSession.activeState.setValue(result);
                TextInputSession session = semantics.editorSession;
                AutofillValue value = autofill.value;
                // A non-text autofill value leaves sequence null, and the getClass check below
                // then throws.
                if (value.isText()) {
                    sequence = value.getTextValue();
                }
                sequence.getClass();
                TextSemanticsModifier.commitText(session, sequence.toString(), semantics.singleLine);
                return result;
            }
            case 1: {
                List list = (List) obj;
                // Without a layout snapshot it returns false and leaves the list unchanged.
                if (semantics.editorSession.layoutSnapshot() == null) {
                    handled = false;
                } else {
                    LayoutSnapshot snapshot = semantics.editorSession.layoutSnapshot();
                    snapshot.getClass();
                    list.add(snapshot.result);
                }
                return handled;
            }
            case 2: {
                // Replaces the whole text with the argument and always reports the action handled.
                TextSemanticsModifier.commitText(semantics.editorSession, ((AnnotatedString) obj).text, semantics.singleLine);
                return Boolean.TRUE;
            }
            default: {
                AnnotatedString inserted = (AnnotatedString) obj;
                // Only single-line fields handle insertion; any other field returns false and
                // nothing changes.
                if (!semantics.singleLine) {
                    handled = false;
                } else {
                    InputSessionHandle input = semantics.editorSession.inputSession;
                    if (input != null) {
                        // With an active input session, the edit list runs through editProcessor,
                        // and the result goes to the session and then to the listener.
                        List edits = Coroutines.asArray(new TextTransformation[]{new IdentityTransform(), new TextPrefixFilter(inserted, 1)});
                        TextInputSession session = semantics.editorSession;
                        ContentCaptureTask processor = session.editProcessor;
                        TextListener listener = session.valueListener;
                        TextFieldValue updated = processor.apply(edits);
                        input.update(null, updated);
                        listener.onValueChange(updated);
                    } else {
                        TextFieldValue current = semantics.textFieldValue;
                        CharSequence text = current.annotatedString.text;
                        long selection = current.selection;
                        int unspecified = TextSelection.UNSPECIFIED;
                        // The selection packs start in the high 32 bits and end in the low 32.
                        // Example: 0x0000000100000003 gives start 1 and end 3.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 0xffffffffL);
                        text.getClass();
                        inserted.getClass();
                        // Replaces the text between start and end with inserted. Example: "hello"
                        // with start 1, end 3 and "XY" gives "hXYlo".
                        if (end >= start) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(text, 0, start);
                            sb.append(inserted);
                            sb.append(text, end, text.length());
                            sequence = sb;
                        } else {
                            // An end before start goes to failIndex; if that returns, sequence
                            // stays null and toString throws.
                            Checks.failIndex("End index (", end, ") is less than start index (", start, ").");
                        }
                        String s = sequence.toString();
                        int selectionStart = (int) (semantics.textFieldValue.selection >> 32);
                        // Places the cursor just after the inserted text: start 1 plus length 2
                        // gives the collapsed range (3, 3).
                        int cursor = inserted.text.length() + selectionStart;
                        long range = TextRangeUtils.packRange(cursor, cursor);
                        semantics.editorSession.valueListener.onValueChange(new TextFieldValue(s, range, 4));
                    }
                }
                return handled;
            }
        }
    }
}
