/*
 * Publishes a text field's semantics and autofill data. applySemantics writes the raw and
 * transformed text, the selection, autofill value and content type. It then registers actions as
 * callbacks bound to this node, with the editable and password flags and the selection deciding
 * which actions appear. The static replaceText swaps in new text either through an open input
 * session's command processor or by calling onValueChange directly.
 */
package unnamed;

import kotlin.Unit;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class TextSemanticsModifier extends SemanticsNodeBase implements SemanticsModifier {
    public VisualText transformedText;
    public TextFieldValue textFieldValue;
    public EditorState editorState;
    public boolean editable;
    public boolean password;
    public IntRangeMapper keyboardController;
    public ActionHandler actionHandler;
    public ImeOptions imeOptions;
    public FocusTarget focusRequester;

    // Replaces the whole text; goes through the input session when one is open.
    public static void replaceText(EditorState state, String text, boolean editable) {
        // Non-editable fields return here, leaving both the session and the callback untouched.
        if (!editable) {
            return;
        }
        InputSession session = state.inputSession;
        ValueChangeCallback onValueChange = state.onValueChange;
        if (session != null) {
            // A clear command followed by an insert command replaces all content in one
            // applyCommands pass.
            List commands = CollectionUtils.listOf(new EditCommand[]{new ClearTextCommand(), new InsertTextCommand(text, 1)});
            TextFieldValue newValue = state.processor.applyCommands(commands);
            // The processed value goes first to the session and then to the value-change callback.
            session.updateState(null, newValue);
            onValueChange.apply(newValue);
            return;
        }
        int length;
        // Without a session, the cursor collapses at the end of the new text. For example, "abc"
        // gives range(3, 3).
        onValueChange.apply(new TextFieldValue(text, TextRangeUtil.range(length = text.length(), length), 4));
    }

    /**
     * Which actions are registered depends on three inputs: the editable flag, the password flag,
     * and whether the selection is collapsed. Keyboard types other than 4, 6, 7 and 8 leave
     * CONTENT_TYPE unset.
     */
    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        boolean isPassword = password;
        receiver.set(Properties.INPUT_TEXT, textFieldValue.text);
        receiver.set(Properties.EDITABLE_TEXT, transformedText.text);
        receiver.set(Properties.TEXT_SELECTION_RANGE, new TextRangeValue(textFieldValue.selection));
        receiver.set(Properties.CONTENT_DATA_TYPE, AutofillDefaults.TEXT_DATA_TYPE);
        receiver.set(Properties.CONTENT_VALUE, new AutofillValueBox(AutofillValue.forText(textFieldValue.text)));
        SemanticsHelpers.setAutofillTextAction(receiver, new TextSemanticsCallback(this, (byte) 0));
        // The autofill content type follows the keyboard type.
        int keyboardType = this.imeOptions.keyboardType;
        if (keyboardType == 6) {
            receiver.set(Properties.CONTENT_TYPE, AutofillContentTypes.EMAIL_ADDRESS);
        } else if (keyboardType == 7 || keyboardType == 8) {
            receiver.set(Properties.CONTENT_TYPE, AutofillContentTypes.PASSWORD);
        } else if (keyboardType == 4) {
            receiver.set(Properties.CONTENT_TYPE, AutofillContentTypes.PHONE_NUMBER);
        }
        if (!editable) {
            // Non-editable fields are marked disabled but still publish their text, selection and
            // read-only actions.
            receiver.set(Properties.DISABLED, Unit.INSTANCE);
        }
        if (isPassword) {
            receiver.set(Properties.PASSWORD, Unit.INSTANCE);
        }
        boolean isEditable = editable;
        receiver.set(Properties.IS_EDITABLE, isEditable);
        SemanticsHelpers.setTextLayoutAction(receiver, new TextSemanticsCallback(this, (byte) 1));
        // Set-text and insert-at-cursor exist only for editable fields. The insert callback also
        // captures this receiver.
        if (isEditable) {
            receiver.set(Actions.SET_TEXT, new LabeledAction(null, new TextSemanticsCallback(this, (byte) 2)));
            receiver.set(Actions.INSERT_TEXT_AT_CURSOR, new LabeledAction(null, new TextSemanticsCallback(this, receiver)));
        }
        // Selection, IME action, click and long click are registered in every state.
        receiver.set(Actions.SET_SELECTION, new LabeledAction(null, new DispatchCallback(this, (byte) 3)));
        int imeAction = this.imeOptions.imeAction;
        TextActionCallback imeCallback = new TextActionCallback(this, (byte) 6);
        receiver.set(Properties.IME_ACTION, new ImeActionValue(imeAction));
        receiver.set(Actions.ON_IME_ACTION, new LabeledAction(null, imeCallback));
        receiver.set(Actions.ON_CLICK, new LabeledAction(null, new TextActionCallback(this, (byte) 7)));
        receiver.set(Actions.ON_LONG_CLICK, new LabeledAction(null, new TextActionCallback(this, (byte) 1)));
        // Copy needs a non-collapsed selection and a field that is not a password. Cut
        // additionally requires the field to be editable.
        if (!TextRangeValue.isCollapsed(textFieldValue.selection) && !isPassword) {
            receiver.set(Actions.COPY_TEXT, new LabeledAction(null, new TextActionCallback(this, (byte) 2)));
            if (editable) {
                receiver.set(Actions.CUT_TEXT, new LabeledAction(null, new TextActionCallback(this, (byte) 3)));
            }
        }
        // Paste depends only on editability, not on the selection.
        if (editable) {
            receiver.set(Actions.PASTE_TEXT, new LabeledAction(null, new TextActionCallback(this, (byte) 5)));
        }
    }

    @Override
    public final boolean canAutofill() {
        // Every instance reports that it supports autofill.
        return true;
    }
}
