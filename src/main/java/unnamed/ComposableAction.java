/*
 * A two-argument composable function whose kind byte chooses what it renders: kind 0 delegates a
 * toggle to a NetworkLocationStore, kind 1 shows a choose-folder button for an IntEvent source,
 * kind 2 lays out the import warning with accept and decline buttons, and any other kind delegates
 * to a SwitchRow. The constructors fix the kind and store the payload, flag and content that
 * invoke later casts to that kind's types. Kinds 1 and 2 read the changed bits to decide whether
 * to recompose or skip their group.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

public final class ComposableAction implements SuspendFunction2 {
    /**
     * Chosen by the constructor used: 1 and 2 by the dedicated constructors, any value by the
     * general one.
     */
    public final byte kind;
    public final Object payload;
    /**
     * Kind 1 uses it to disable the button; kind 2 uses it to choose the peer layout over the
     * accept and decline buttons.
     */
    public final boolean importMode;
    public final Object content;

    public ComposableAction(ImportSource transfer, boolean outgoing, Task click) {
        kind = 1;
        payload = transfer;
        importMode = outgoing;
        content = click;
    }

    /**
     * Casts payload and content to the selected kind's types and renders them into the composer,
     * returning Unit; changedArg is read only by kinds 1 and 2.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte k = kind;
        Unit unit = Unit.INSTANCE;
        Object second = content;
        boolean flag = importMode;
        Object first = payload;
        switch (k) {
            case 0: {
                NetworkLocationStore store = (NetworkLocationStore) first;
                Callback task = (Callback) second;
                ChangedContext composer = (ChangedContext) composerArg;
                store.renderToggle(flag, task, composer, KeysKt.getKey(433));
                return unit;
            }
            case 1: {
                Object source = first;
                Task task = (Task) second;
                ChangedContext composer = (ChangedContext) composerArg;
                int changed = (Integer) changedArg;
                // Passes bit 0 of changed and whether its low two bits differ from 2: changed = 2
                // gives 0 and false, changed = 1 gives 1 and true.
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    // Both branches open and close a group, so the group structure has the same
                    // shape whether or not the button is shown.
                    if (source instanceof IntEvent) {
                        composer.startGroup(1495139738);
                        // The button is enabled only when importMode is false.
                        UiKit.textButton(task, null, !flag, null, null, null, new EntryButtonLabels(R.string.choose_folder), composer, 805306374, 506);
                        composer.end(false);
                    } else {
                        composer.startGroup(1495238194);
                        composer.end(false);
                    }
                } else {
                    // With nothing to recompose, the composer jumps past this group's content.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                String peerName = (String) first;
                MainActivity activity = (MainActivity) second;
                ChangedContext composer = (ChangedContext) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
                    // Builds one layout node whose modifier adds scroll state remembered in the
                    // composer and whose measure policy combines a 12.0 padding value with
                    // TopFraction.
                    UiModifier modifier = Layouts.scroll(EmptyModifier.INSTANCE, Layouts.rememberScroll(composer));
                    LayoutPolicy measurePolicy = Paddings.of(new PaddingValue(12.0f, new PaddingStrategy((byte) 1)), EqualityPolicy.TopFraction, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    ComposeContext composeContext = composer.getCompositionContext();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory factory = NodeSetters.nodeFactory;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the setters below apply policy, locals, key
                    // hash and modifier to it either way.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    BigIntConverter.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    BigIntConverter.set(NodeSetters.setLocalMap, composer, composeContext);
                    Integer boxedHash = keyHash;
                    BigIntConverter.set(NodeSetters.setKeyHash, composer, boxedHash);
                    BigIntConverter.setDefault(composer, NodeSetters.keyHashApplier);
                    BigIntConverter.set(NodeSetters.setModifier, composer, materialized);

                    // With a peer, a warning naming peerName comes first; otherwise an empty group
                    // keeps the group shape the same.
                    if (flag) {
                        composer.startGroup(-1409865299);

                        Texts.text(LiveValueFactory.stringResWithArgs(R.string.import_from_peer_warning, new Object[]{peerName}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.startGroup(-756092686);
                    }
                    composer.end(false);
                    // The general import warning is shown in both cases.
                    Texts.text(LiveValueFactory.stringRes(R.string.import_warning, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Accept and decline buttons appear only when the import is not from a peer.
                    if (!flag) {
                        composer.startGroup(-755985364);
                        // Each callback is remembered in the composer and rebuilt only when
                        // activity changed or nothing was stored yet, so recompositions reuse the
                        // same instance.
                        boolean acceptChanged = composer.changed(activity);
                        Object acceptCallback = composer.rememberedValue();
                        EmptyMarker emptyMarker = EmptyHolder.INSTANCE;
                        if (acceptChanged || acceptCallback == emptyMarker) {
                            acceptCallback = new ActivityCallback(activity, (byte) 8);
                            composer.updateRememberedValue(acceptCallback);
                        }
                        UiKit.outlinedButton((Task) acceptCallback, null, false, null, null, null, null, new EntryButtonLabels(R.string.accept), composer, 805306368, 510);
                        boolean declineChanged = composer.changed(activity);
                        Object declineCallback = composer.rememberedValue();
                        if (declineChanged || declineCallback == emptyMarker) {
                            declineCallback = new ActivityCallback(activity, (byte) 9);
                            composer.updateRememberedValue(declineCallback);
                        }
                        UiKit.outlinedButton((Task) declineCallback, null, false, null, null, null, null, new EntryButtonLabels(R.string.decline), composer, 805306368, 510);
                        composer.end(false);
                    } else {
                        composer.startGroup(-755549070);
                        composer.end(false);
                    }
                    // end(true) pairs with the startNode call above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any kind other than 0, 1 and 2 delegates to the SwitchRow.
            default: {
                SwitchRow row = (SwitchRow) first;
                SuspendFunction2 body = (SuspendFunction2) second;
                ChangedContext composer = (ChangedContext) composerArg;
                row.renderContent(flag, body, composer, KeysKt.getKey(3073));
                return unit;
            }
        }
    }

    /**
     * Sets the fields directly with a caller-chosen kind; payload and content must match the types
     * that kind's branch casts to, or invoke throws ClassCastException.
     */
    public ComposableAction(Object payload, boolean importMode, ComposableFunction content, int flags, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.importMode = importMode;
        this.content = content;
    }

    /**
     * Builds the kind 2 import prompt for the named peer, with fromPeer choosing the layout.
     */
    public ComposableAction(boolean fromPeer, String peerName, MainActivity activity) {
        kind = 2;
        importMode = fromPeer;
        payload = peerName;
        content = activity;
    }
}
