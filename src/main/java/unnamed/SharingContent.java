/*
 * Builds the keyfile sharing screen as one scrolled, padded column. The column holds a heading, a
 * row of mode toggles, then sections shown or hidden according to the current ShareItem mode. A
 * save button, a busy spinner and an error snackbar come last. All screen state lives in
 * MutableContent holders passed in by the caller, and the remembered callbacks capture those same
 * holders. Each layout node follows one sequence: startReusableNode, create or reuse, set policy,
 * locals, key hash and modifier, then endGroup(true). Each conditional section gets its own
 * replace group, and the other branch opens an empty group under a different key.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.valsara.android.SharingActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SharingContent implements ComposeFunction {
    public final Launcher $onBack;
    public final Launcher $onShare;
    public final Launcher $onShareKeyfile;
    public final CoroutineScope $mainScope;
    public final Context $context;
    public final SharingActivity $activity;
    public final MutableContent $busy$delegate;
    public final MutableContent $mode$delegate;
    public final MutableContent $envelopeName$delegate;
    public final MutableContent $passphrase$delegate;
    public final MutableContent $keyfileUri$delegate;
    public final MutableContent $error$delegate;
    public final MutableContent $keyfile$delegate;
    public final MutableContent $recipientFingerprints$delegate;
    public final MutableContent $recipients$delegate;
    public final MutableContent $saveFolder$delegate;
    public final MutableContent $saveResult$delegate;

    /**
     * Three launchers, the coroutine scope, the context and the activity are only passed into
     * remembered actions. The eleven MutableContent holders are the screen state: this method
     * reads them on each call and also hands them to the actions.
     */
    public SharingContent(Launcher launcher, Launcher launcher2, Launcher launcher3, CoroutineScope scope, Context context,
            SharingActivity sharingActivity, MutableContent busy, MutableContent mode, MutableContent envelopeName,
            MutableContent passphrase, MutableContent keyfileUri, MutableContent error, MutableContent keyfile,
            MutableContent recipientFingerprints, MutableContent recipients, MutableContent saveFolder,
            MutableContent saveResult) {
        this.$onBack = launcher;
        this.$onShare = launcher2;
        this.$onShareKeyfile = launcher3;
        this.$mainScope = scope;
        this.$context = context;
        this.$activity = sharingActivity;
        this.$busy$delegate = busy;
        this.$mode$delegate = mode;
        this.$envelopeName$delegate = envelopeName;
        this.$passphrase$delegate = passphrase;
        this.$keyfileUri$delegate = keyfileUri;
        this.$error$delegate = error;
        this.$keyfile$delegate = keyfile;
        this.$recipientFingerprints$delegate = recipientFingerprints;
        this.$recipients$delegate = recipients;
        this.$saveFolder$delegate = saveFolder;
        this.$saveResult$delegate = saveResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangedContext changedContext = (ChangedContext) obj;
        int changed = (Integer) obj2;
        VerticalPlacement rowVertical = Alignments.rowVertical;
        HorizontalSpacing rowHorizontal = Layouts.rowHorizontal;
        // obj2 carries the changed bits. (changed & 3) != 2 tells shouldExecute whether the body
        // must run; for example, changed = 2 passes false. When shouldExecute returns false,
        // skipToGroupEnd skips the whole body.
        if (changedContext.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The column modifier chains fill, scrolling with a scroll state remembered through
            // the context, and 18 of padding.
            UiModifier all = Paddings.padding(Layouts.scroll(Widgets.fill(), Layouts.rememberScroll(changedContext)), 18.0F);
            // Children are spaced 10 apart by SpacedArrangement and aligned by
            // Alignments.columnHorizontal.
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedArrangement(10.0F, new SpacingAnchor((byte) 1)),
                    Alignments.columnHorizontal, changedContext, 6);
            // The compound key hash and current locals are read before the node starts, so the
            // node records the values in effect at this position.
            int hashCode = Long.hashCode(changedContext.compoundKeyHash);
            LocalsMap locals = changedContext.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize(changedContext, all);
            NodeFactory factory = UiNodeSetters.factory;
            // When the context is inserting, a new node is created from the factory; otherwise the
            // node already at this position is reused. The setters below run in both cases, so a
            // reused node also gets the current policy, locals, key hash and modifier.
            changedContext.startReusableNode();
            if (changedContext.inserting) {
                changedContext.createNode(factory);
            } else {
                changedContext.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, changedContext, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            NodeUpdates.set(setLocals, changedContext, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            NodeUpdates.set(setKeyHash, changedContext, keyHash);
            NodeSetter applyKeyHash = UiNodeSetters.applyKeyHash;
            NodeUpdates.apply(changedContext, applyKeyHash);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            NodeUpdates.set(setModifier, changedContext, columnModifier);
            // Heading text in the headline style, read from TextLocals.styles through the context.
            TextBlock.text("Keyfile sharing", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TextStyles) changedContext.consume(TextLocals.styles)).headline, changedContext, 6, 0, 131070);

            // Row with one toggle per sharing mode
            RowPolicy rowPolicy = RowLayouts.measurePolicy(rowHorizontal, rowVertical, changedContext, 0);
            // Row node built with the same create-or-reuse sequence as the column, using an empty
            // modifier.
            int rowHash = Long.hashCode(changedContext.compoundKeyHash);
            LocalsMap rowLocals = changedContext.currentLocals();
            UiModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = ModifierMaterializer.materialize(changedContext, modifier);
            changedContext.startReusableNode();
            if (changedContext.inserting) {
                changedContext.createNode(factory);
            } else {
                changedContext.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, changedContext, rowPolicy);
            NodeUpdates.set(setLocals, changedContext, rowLocals);
            // KeyHashes.update receives both key-hash setters that the column applied in two
            // separate steps.
            KeyHashes.update(rowHash, changedContext, setKeyHash, changedContext, applyKeyHash);
            NodeUpdates.set(setModifier, changedContext, rowModifier);
            // The toggles sit in one replace group. endGroup(false) after the loop closes that
            // group, then endGroup(true) closes the row node.
            changedContext.startReplaceGroup(-213467574);
            MutableContent busy = $busy$delegate;
            MutableContent mode = $mode$delegate;
            MutableContent envelopeName = $envelopeName$delegate;
            MutableContent passphrase = $passphrase$delegate;
            MutableContent keyfileUri = $keyfileUri$delegate;
            MutableContent error = $error$delegate;
            EmptyMarker empty = EmptyHolder.EMPTY;
            // One toggle per entry of ShareItem.ALL, in its iteration order.
            Iterator iterator = ShareItem.ALL.iterator();
            while (iterator.hasNext()) {
                ShareItem item = (ShareItem) iterator.next();
                boolean enabled;
                // A toggle is disabled while busy, and also for the mode that is already selected,
                // so the current mode cannot be chosen again.
                if (!SharingActivity.isBusy(busy) && item != mode.getValue()) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                // The ModeAction is rebuilt only when this slot's item ordinal differs from last
                // time, or when nothing is remembered yet. It captures the item plus the mode,
                // name, passphrase, keyfile URI and error holders.
                boolean itemChanged = changedContext.changedInt(item.ordinal());
                Object select = changedContext.rememberedValue();
                if (itemChanged || select == empty) {
                    select = new ModeAction(item, mode, envelopeName, passphrase, keyfileUri, error, (byte) 7);
                    changedContext.updateRememberedValue(select);
                }
                // The label is a lambda remembered under a fixed key, built from an OptionLabel
                // for the item.
                UiKit.toggleButton((Task) select, null, enabled, null, null, null,
                        LambdaKeys.rememberLambda(-246894037, new OptionLabel(item, (byte) 12), changedContext),
                        changedContext, 805306368, 506);
            }
            changedContext.endGroup(false);
            changedContext.endGroup(true);

            MutableContent keyfile = $keyfile$delegate;
            // Key section, shown in every mode except DEVICE: a key button with its dropdown, the
            // passphrase field and the keyfile button.
            if (mode.getValue() != ShareItem.DEVICE) {
                changedContext.startReplaceGroup(-817804822);
                // expanded is created once, holding false, and drives both the dropdown's
                // visibility and the two ToggleAction instances below.
                Object remembered = changedContext.rememberedValue();
                if (remembered == empty) {
                    remembered = LiveValueFactory.mutableOf(Boolean.FALSE);
                    changedContext.updateRememberedValue(remembered);
                }
                MutableContent expanded = (MutableContent) remembered;
                // Box node built with the same create-or-reuse sequence, reusing the row's empty
                // modifier. It holds the key button and the dropdown.
                LayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.boxContent, false);
                int boxHash = Long.hashCode(changedContext.compoundKeyHash);
                LocalsMap boxLocals = changedContext.currentLocals();
                UiModifier boxModifier = ModifierMaterializer.materialize(changedContext, modifier);
                NodeFactory boxFactory = UiNodeSetters.factory;
                changedContext.startReusableNode();
                if (changedContext.inserting) {
                    changedContext.createNode(boxFactory);
                } else {
                    changedContext.useNode();
                }
                NodeUpdates.set(UiNodeSetters.setMeasurePolicy, changedContext, boxPolicy);
                NodeUpdates.set(UiNodeSetters.setLocals, changedContext, boxLocals);
                Integer boxKeyHash = boxHash;
                NodeUpdates.set(UiNodeSetters.setKeyHash, changedContext, boxKeyHash);
                NodeUpdates.apply(changedContext, UiNodeSetters.applyKeyHash);
                NodeUpdates.set(UiNodeSetters.setModifier, changedContext, boxModifier);
                boolean canChooseKey = !SharingActivity.isBusy(busy);
                // The key button's action and the dismiss action are both ToggleAction over
                // expanded, with different kind bytes. Each is created once because expanded comes
                // from this same group.
                Object toggle = changedContext.rememberedValue();
                if (toggle == empty) {
                    toggle = new ToggleAction(expanded, (byte) 5);
                    changedContext.updateRememberedValue(toggle);
                }
                UiKit.outlinedButton((Task) toggle, null, canChooseKey, null, null, null, null,
                        LambdaKeys.rememberLambda(-1549696446, new OptionLabel(keyfile, (byte) 4), changedContext),
                        changedContext, 805306374, 506);
                // The dropdown shows while expanded holds true. Its content lambda gets keyfile,
                // expanded and passphrase through KeyMenuContent.
                boolean isExpanded = (Boolean) expanded.getValue();
                Object dismiss = changedContext.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(expanded, (byte) 6);
                    changedContext.updateRememberedValue(dismiss);
                }
                Menus.dropdown(isExpanded, (Task) dismiss, null, 0L, null, null, null, 0L, 0.0F,
                        LambdaKeys.rememberLambda(-71716235, new KeyMenuContent(keyfile, expanded, passphrase), changedContext),
                        changedContext, 48);
                // endGroup(true) closes the box node. The passphrase field and keyfile button that
                // follow are still inside the key section's replace group.
                changedContext.endGroup(true);
                // The passphrase field is masked by PasswordMask and is editable only while busy
                // holds false; busy is read directly here as a Boolean.
                String passphraseText = (String) passphrase.getValue();
                boolean passphraseEditable = !(Boolean) busy.getValue();
                PasswordMask mask = new PasswordMask();
                // The change handler is a TextUpdate over passphrase, created once because the
                // holder is a final field.
                Object onPassphraseChange = changedContext.rememberedValue();
                if (onPassphraseChange == empty) {
                    onPassphraseChange = new TextUpdate(passphrase, (byte) 15);
                    changedContext.updateRememberedValue(onPassphraseChange);
                }
                TextFields.field(passphraseText, (EntryTransform) onPassphraseChange, null, passphraseEditable, null,
                        SharingSlots.passphraseLabel, null, null, false, mask, null, null, true, 0, 0, null, null,
                        changedContext, 1572912, 12582912, 8241076);
                boolean canPickKeyfile = !(Boolean) busy.getValue();
                Launcher onBack = $onBack;
                // The keyfile button's action wraps the $onBack launcher. It is rebuilt whenever a
                // different launcher instance arrives, so the remembered action always matches the
                // current launcher.
                boolean onBackChanged = changedContext.changedInstance(onBack);
                Object pickKeyfile = changedContext.rememberedValue();
                if (onBackChanged || pickKeyfile == empty) {
                    pickKeyfile = new bb3(onBack, (byte) 1);
                    changedContext.updateRememberedValue(pickKeyfile);
                }
                // The button label comes from an OptionLabel over keyfileUri and mode.
                UiKit.outlinedButton((Task) pickKeyfile, null, canPickKeyfile, null, null, null, null,
                        LambdaKeys.rememberLambda(1530118460, new OptionLabel(keyfileUri, mode, (byte) 1), changedContext),
                        changedContext, 805306368, 506);
                changedContext.endGroup(false);
            } else {
                // DEVICE mode opens and closes an empty group under a different key, so each
                // branch leaves exactly one group at this position.
                changedContext.startReplaceGroup(-816658349);
                changedContext.endGroup(false);
            }

            // Two notes, shown only in OPEN mode.
            if (mode.getValue() == ShareItem.OPEN) {
                changedContext.startReplaceGroup(-816607044);
                TextBlock.text("To recover a raw keyfile, use your original backup or a Mac included in the envelope.", null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 6, 0, 262142);
                TextBlock.text("Anyone with your public key can send you an envelope. Confirm who sent it separately.", null,
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 6, 0, 262142);
                changedContext.endGroup(false);
            } else {
                changedContext.startReplaceGroup(-816369677);
                changedContext.endGroup(false);
            }

            MutableContent recipients = $recipients$delegate;
            // Recipient section, shown only in SHARE mode: a note, the share button, then one
            // checkbox row per fingerprint.
            if (mode.getValue() == ShareItem.SHARE) {
                changedContext.startReplaceGroup(-816302624);
                TextBlock.text("Recipient fingerprints are visible in the envelope. A recipient can keep or copy the keyfile.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 6, 0, 262142);
                boolean canShare = !SharingActivity.isBusy(busy);
                Launcher onShare = $onShare;
                // The share action wraps $onShare and is rebuilt when that launcher instance
                // changes.
                boolean onShareChanged = changedContext.changedInstance(onShare);
                Object share = changedContext.rememberedValue();
                if (onShareChanged || share == empty) {
                    share = new bb3(onShare, (byte) 2);
                    changedContext.updateRememberedValue(share);
                }
                UiKit.outlinedButton((Task) share, null, canShare, null, null, null, null, SharingSlots.shareLabel,
                        changedContext, 805306368, 506);
                // One row per entry of the recipientFingerprints list, in list order. A box is
                // ticked when the recipients set contains that fingerprint. If the list holds the
                // same fingerprint twice, both rows show and change the same set entry.
                for (String recipientFingerprint : (List<String>) $recipientFingerprints$delegate.getValue()) {
                    RowPolicy fingerprintPolicy = RowLayouts.measurePolicy(rowHorizontal, rowVertical, changedContext, 0);
                    int fingerprintHash = Long.hashCode(changedContext.compoundKeyHash);
                    LocalsMap fingerprintLocals = changedContext.currentLocals();
                    UiModifier fingerprintModifier = ModifierMaterializer.materialize(changedContext, modifier);
                    NodeFactory fingerprintFactory = UiNodeSetters.factory;
                    changedContext.startReusableNode();
                    if (changedContext.inserting) {
                        changedContext.createNode(fingerprintFactory);
                    } else {
                        changedContext.useNode();
                    }
                    NodeUpdates.set(UiNodeSetters.setMeasurePolicy, changedContext, fingerprintPolicy);
                    NodeUpdates.set(UiNodeSetters.setLocals, changedContext, fingerprintLocals);
                    Integer fingerprintKeyHash = fingerprintHash;
                    NodeUpdates.set(UiNodeSetters.setKeyHash, changedContext, fingerprintKeyHash);
                    NodeUpdates.apply(changedContext, UiNodeSetters.applyKeyHash);
                    NodeUpdates.set(UiNodeSetters.setModifier, changedContext, fingerprintModifier);
                    boolean contains = ((Set) recipients.getValue()).contains(recipientFingerprint);
                    EntryTransform onCheckedChange;
                    // Checkboxes are read-only while busy
                    if ((Boolean) busy.getValue()) {
                        // While busy, a null handler goes to Widgets.checkbox. The group is still
                        // opened and closed so each branch has one group here.
                        changedContext.startReplaceGroup(818718895);
                        changedContext.endGroup(false);
                        onCheckedChange = null;
                    } else {
                        changedContext.startReplaceGroup(818732629);
                        // RecipientToggle is rebuilt when the fingerprint at this slot changes,
                        // for example after the list reorders. Each row's handler therefore acts
                        // on the fingerprint it displays.
                        boolean fingerprintChanged = changedContext.changed(recipientFingerprint);
                        Object toggleRecipient = changedContext.rememberedValue();
                        if (fingerprintChanged || toggleRecipient == empty) {
                            toggleRecipient = new RecipientToggle(recipientFingerprint, recipients, (byte) 10);
                            changedContext.updateRememberedValue(toggleRecipient);
                        }
                        onCheckedChange = (EntryTransform) toggleRecipient;
                        changedContext.endGroup(false);
                    }
                    Widgets.checkbox(contains, onCheckedChange, null, false, null, changedContext, 0);
                    // Fingerprint text uses the body style from TextLocals.styles.
                    TextLook body = ((TextStyles) changedContext.consume(TextLocals.styles)).body;
                    TextBlock.text(recipientFingerprint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, body,
                            changedContext, 0, 0, 131070);
                    changedContext.endGroup(true);
                }
                changedContext.endGroup(false);
            } else {
                changedContext.startReplaceGroup(-815607821);
                changedContext.endGroup(false);
            }

            MutableContent saveFolder = $saveFolder$delegate;
            // Name and folder section, shown in every mode except OPEN.
            if (mode.getValue() != ShareItem.OPEN) {
                changedContext.startReplaceGroup(-815548952);
                String name = (String) envelopeName.getValue();
                boolean nameEditable = !SharingActivity.isBusy(busy);
                Object onNameChange = changedContext.rememberedValue();
                // The name field's change handler is a TextUpdate over envelopeName, created once.
                // The field is editable only when SharingActivity.isBusy reports false.
                if (onNameChange == empty) {
                    onNameChange = new TextUpdate(envelopeName, (byte) 14);
                    changedContext.updateRememberedValue(onNameChange);
                }
                TextFields.field(name, (EntryTransform) onNameChange, null, nameEditable, null, SharingSlots.nameLabel,
                        null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572912, 12582912,
                        8257460);
                // The folder button's action wraps the $onShareKeyfile launcher and is rebuilt
                // when that launcher changes. Its label comes from an OptionLabel over saveFolder.
                boolean canPickFolder = !(Boolean) busy.getValue();
                Launcher onShareKeyfile = $onShareKeyfile;
                boolean onShareKeyfileChanged = changedContext.changedInstance(onShareKeyfile);
                Object pickFolder = changedContext.rememberedValue();
                if (onShareKeyfileChanged || pickFolder == empty) {
                    pickFolder = new bb3(onShareKeyfile, (byte) 0);
                    changedContext.updateRememberedValue(pickFolder);
                }
                UiKit.outlinedButton((Task) pickFolder, null, canPickFolder, null, null, null, null,
                        LambdaKeys.rememberLambda(1650236597, new OptionLabel(saveFolder, (byte) 2), changedContext),
                        changedContext, 805306368, 506);
                TextBlock.text("If a save is interrupted, check this folder for the filename or a numbered copy before retrying.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 6, 0, 262142);
                changedContext.endGroup(false);
            } else {
                changedContext.startReplaceGroup(-815077101);
                changedContext.endGroup(false);
            }

            // Saving needs a key, keyfile and passphrase unless on device, a folder and name unless opening,
            // and 1 to 32 recipients when sharing
            boolean canSave;
            // The passphrase only needs length > 0, but the name must not be blank. So a name made
            // only of spaces blocks saving, while a passphrase made only of spaces does not.
            if (!SharingActivity.isBusy(busy) && (mode.getValue() == ShareItem.DEVICE || keyfile.getValue() != null
                    && keyfileUri.getValue() != null && ((String) passphrase.getValue()).length() > 0)
                    && (mode.getValue() == ShareItem.OPEN || saveFolder.getValue() != null
                            && !kotlin.text.StringsKt.isBlank((String) envelopeName.getValue()))) {
                if (mode.getValue() == ShareItem.SHARE) {
                    int size = ((Set) recipients.getValue()).size();
                    // Worked case: SHARE mode with keyfile, URI, passphrase "x", folder and name
                    // all set. With 33 selected recipients this gives false; with 32 it gives
                    // true; with 0 it gives false.
                    if (1 > size || size >= 33) {
                        canSave = false;
                    } else {
                        canSave = true;
                    }
                } else {
                    canSave = true;
                }
            } else {
                canSave = false;
            }
            CoroutineScope mainScope = $mainScope;
            // The checks are combined with | rather than ||, so changedInstance runs for scope,
            // context and activity on every call. Each slot's recorded instance therefore stays
            // current.
            boolean scopeChanged = changedContext.changedInstance(mainScope);
            Context context = $context;
            boolean contextChanged = scopeChanged | changedContext.changedInstance(context);
            SharingActivity activity = $activity;
            boolean inputsChanged = contextChanged | changedContext.changedInstance(activity);
            Object save = changedContext.rememberedValue();
            if (inputsChanged || save == empty) {
                // ConfirmShareButton captures every state holder, the context, activity and scope,
                // and also saveResult, which this method does not otherwise read.
                save = new ConfirmShareButton(mode, saveFolder, envelopeName, keyfile, keyfileUri, recipients, passphrase, context,
                        activity, error, mainScope, busy, $saveResult$delegate);
                changedContext.updateRememberedValue(save);
            }
            // Save is enabled only when canSave is true. Its label is a remembered lambda built
            // from an OptionLabel over mode.
            UiKit.primaryButton((Task) save, null, canSave, null, null, null, null, null,
                    LambdaKeys.rememberLambda(2017351391, new OptionLabel(mode, (byte) 3), changedContext), changedContext,
                    805306368, 506);
            // The spinner shows while busy. Both branches open one group, and the endGroup after
            // the if closes it.
            if ((Boolean) busy.getValue()) {
                changedContext.startReplaceGroup(805006602);
                ProgressViews.spinner(null, 0L, 0.0F, 0L, 0, 0.0F, changedContext, 0, 63);
            } else {
                changedContext.startReplaceGroup(-814573165);
            }
            changedContext.endGroup(false);
            // An empty error string hides the snackbar. Any non-empty text shows it, with the
            // message supplied by an OptionLabel over error.
            if (((String) error.getValue()).length() > 0) {
                changedContext.startReplaceGroup(805008851);
                ComposeHelpers.snackbar(null, LambdaKeys.rememberLambda(697250536, new OptionLabel(error, (byte) 9), changedContext),
                        changedContext, 48);
            } else {
                changedContext.startReplaceGroup(-814494797);
            }
            changedContext.endGroup(false);
            // Closes the column node opened at the start of the body.
            changedContext.endGroup(true);
        } else {
            changedContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
