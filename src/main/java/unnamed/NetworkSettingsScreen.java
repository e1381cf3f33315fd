/*
 * Renders a scrollable network-share settings column as a two-argument function object. invoke
 * receives a ChangedContext and changed flags, and either skips the whole group or emits the UI. A
 * saved network with any mode other than Settings gives a summary with a mode hint and, in Connect
 * mode, a write toggle; otherwise editable host, path, share and domain fields appear. Credential,
 * transport, inactivity, error and unlock-status sections follow. Each editable value is read from
 * its MutableContent, and its change callback is cached in the context's remembered slot.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.pro.dev.R;

import java.util.Iterator;

public final class NetworkSettingsScreen implements BinaryFunction {
    /**
     * Saved network whose label, server, share and path feed the summary branch; null forces the
     * editable form instead.
     */
    public final NetworkState network;
    /**
     * Picks the hint text by ordinal, gates the write toggle (Connect only) and gates the
     * inactivity choices (Connect or Settings).
     */
    public final NetworkMode mode;
    /**
     * Editable text states for the form branch; each is read as a String and written through its
     * own remembered callback.
     */
    public final MutableContent host;
    public final MutableContent path;
    public final MutableContent share;
    public final MutableContent domain;
    /**
     * Read by unboxing to boolean, so it must hold a non-null Boolean whenever the Connect summary
     * is shown.
     */
    public final MutableContent allowWrite;
    /**
     * Plain per-instance flag, not a state: when true, username and both password fields appear,
     * plus the system key fields while transport is on.
     */
    public final boolean showCredentials;
    public final MutableContent username;
    public final MutableContent password;
    public final MutableContent vdfPassword;
    /**
     * Boolean state behind the transport toggle row; when true the transport path, optional system
     * key fields, transport texts and inactivity options are emitted.
     */
    public final MutableContent transportEnabled;
    public final MutableContent transportPath;
    /**
     * System key pair, edited only when transport is on and credentials are shown.
     */
    public final MutableContent systemKeyUsername;
    public final MutableContent systemKeyPassword;
    /**
     * Its pendingValue string is shown in the error color when non-null, and its activeFlag adds
     * an unlocking message.
     */
    public final ExclusiveRunner unlockGate;
    /**
     * Supplies the selected minutes compared against each inactivity option, and is captured by
     * every option's select action.
     */
    public final InactivitySetting inactivitySetting;
    /**
     * Holds a nullable Integer string resource id; when set, that string is shown in the palette's
     * error color.
     */
    public final MutableContent errorMessage;

    /**
     * Only stores references; nothing is read until invoke, so each call sees the states' values
     * at that moment.
     */
    public NetworkSettingsScreen(NetworkState network, NetworkMode mode, MutableContent host, MutableContent path, MutableContent share, MutableContent domain, MutableContent allowWrite, boolean showCredentials, MutableContent username, MutableContent password, MutableContent vdfPassword, MutableContent transportEnabled, MutableContent transportPath, MutableContent systemKeyUsername, MutableContent systemKeyPassword, ExclusiveRunner unlockGate, InactivitySetting inactivitySetting, MutableContent errorMessage) {
        this.network = network;
        this.mode = mode;
        this.host = host;
        this.path = path;
        this.share = share;
        this.domain = domain;
        this.allowWrite = allowWrite;
        this.showCredentials = showCredentials;
        this.username = username;
        this.password = password;
        this.vdfPassword = vdfPassword;
        this.transportEnabled = transportEnabled;
        this.transportPath = transportPath;
        this.systemKeyUsername = systemKeyUsername;
        this.systemKeyPassword = systemKeyPassword;
        this.unlockGate = unlockGate;
        this.inactivitySetting = inactivitySetting;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChangedContext changedContext = (ChangedContext) obj;
        // The flags arrive boxed; a second argument that is not an Integer fails this cast.
        int changed = (Integer) obj2;
        RowArrangement rowStart = Alignments.ROW_START;
        RowAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        // Bit 0, and whether the low two bits differ from 2, go to shouldExecute: changed = 2
        // passes 0 and false, changed = 3 passes 1 and true. If it returns false, the else branch
        // skips to the group end and nothing is emitted.
        if (changedContext.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The scroll position comes from the context and is applied to the empty modifier,
            // giving the column its only modifier.
            ScrollPosition scrollPosition = Layouts.rememberScroll(changedContext);
            UiModifier modifierCompanion = EmptyModifier.INSTANCE;
            UiModifier scrolled = Layouts.scroll(modifierCompanion, scrollPosition);
            // Column children are spaced 8.0 apart; columnPolicy combines that spacing with the
            // start horizontal alignment.
            SpacedArrangement spacing = new SpacedArrangement(8.0F, new ArrangementAlign((byte) 1));
            ColumnAlignment start = Alignments.columnHorizontal;
            SurfaceParams columnPolicy = SurfaceDefaults.columnPolicy(spacing, start, changedContext, 6);
            // Key hash, current locals and the materialized modifier are gathered before the node
            // is opened, then written into it by the setters below.
            int keyHash = Long.hashCode(changedContext.compoundKeyHash);
            ComposeContext locals = changedContext.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(changedContext, scrolled);
            ComposerHolder.INSTANCE.getClass();
            NodeFactory nodeFactory = ThemeDefaults2.DEFAULT_FONT;
            // A new node is created through the factory only while the context is inserting;
            // otherwise the node already at this position is reused. It stays open until the
            // end(true) at the bottom of the method.
            changedContext.startReusableNode();
            if (changedContext.inserting) {
                changedContext.createNode(nodeFactory);
            } else {
                changedContext.useNode();
            }
            // Setters run in a fixed order on the current node: layout policy, locals, key hash,
            // shape setter, then the materialized modifier. Each nested row and column below
            // repeats this order, with StringBuilderUtils.applyHash covering the hash and shape
            // steps in one call.
            AndroidViewSetter androidViewSetter = ThemeDefaults2.LARGE_STYLE;
            BigIntConverter.update(androidViewSetter, changedContext, columnPolicy);
            AndroidViewSetter androidViewSetter2 = ThemeDefaults2.MEDIUM_STYLE;
            BigIntConverter.update(androidViewSetter2, changedContext, locals);
            Integer valueOf = Integer.valueOf(keyHash);
            AndroidViewSetter androidViewSetter3 = ThemeDefaults2.HEADER_STYLE;
            BigIntConverter.update(androidViewSetter3, changedContext, valueOf);
            DefaultShapeSetter defaultShapeSetter = ThemeDefaults2.DEFAULT_SHAPE;
            BigIntConverter.apply(changedContext, defaultShapeSetter);
            AndroidViewSetter androidViewSetter4 = ThemeDefaults2.SMALL_STYLE;
            BigIntConverter.update(androidViewSetter4, changedContext, materialized);
            // Connect enables the write toggle; Connect and Settings both enable the inactivity
            // choices; Settings also forces the editable form.
            NetworkMode screenMode2 = NetworkMode.Connect;
            NetworkMode screenMode = NetworkMode.Settings;
            NetworkState networkState = network;
            NetworkMode currentMode = mode;
            // Sentinel that rememberedValue returns for an empty slot; each callback below is
            // rebuilt when its slot holds it or changed() reports its state object.
            EmptyMarker emptyMarker = EmptyHolder.EMPTY;
            // Assigned in both branches of the next if, so Java's definite-assignment rule lets
            // the later section, hint and inactivity texts use it.
            LocalKey typographyKey;
            // Summary branch: needs a saved network and a mode other than Settings. A null network
            // sends even Connect mode to the form branch.
            if (networkState != null && currentMode != screenMode) {
                // Every branch opens a replace group with its own key and closes it with
                // end(false), empty branches included, so start and end calls stay balanced on
                // every path.
                changedContext.startReplaceGroup(-638991171);
                String name = networkState.label;
                typographyKey = LocalTypography.LOCAL;
                TextBlock.show(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).titleStyle, changedContext, 0, 0, 131070);
                TextBlock.show("smb://" + networkState.server + "/" + networkState.share + "/" + networkState.path, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                // Hint chosen by mode ordinal: 0 connect hint, 1 verify hint, 2 recover warning, 3
                // settings hint; any other ordinal calls throwInternal.
                int ordinal = currentMode.ordinal();
                int hintRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                Preconditions.throwInternal();
                                return null;
                            }
                            hintRes = R.string.network_settings_hint;
                        } else {
                            hintRes = R.string.network_recover_warning;
                        }
                    } else {
                        hintRes = R.string.network_verify_hint;
                    }
                } else {
                    hintRes = R.string.network_connect_hint;
                }
                // The hint uses the hintStyle of the typography consumed through
                // LocalTypography.LOCAL.
                TextBlock.show(LiveValueFactory.stringResource(hintRes, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).hintStyle, changedContext, 0, 0, 131070);
                // Only Connect mode shows the allow-writes row; other modes emit an empty group.
                if (currentMode == screenMode2) {
                    changedContext.startReplaceGroup(-638127914);
                    FillModifier fillWidth = MaterialDefaults.FILL_WIDTH;
                    MutableContent mutableContent2 = allowWrite;
                    boolean allowed = (Boolean) mutableContent2.getValue();
                    Integer role = 2;
                    // The toggle callback is rebuilt only when changed() reports allowWrite or the
                    // slot is empty; otherwise the cached object is reused on later calls.
                    boolean allowChanged = changedContext.changed(mutableContent2);
                    Object onAllowChange = changedContext.rememberedValue();
                    if (allowChanged || onAllowChange == emptyMarker) {
                        onAllowChange = new BlockAdapter2(mutableContent2, (byte) 11);
                        changedContext.updateRememberedValue(onAllowChange);
                    }
                    // The full-width row gets a toggleable modifier bound to the current value,
                    // role 2 and the cached callback, then sizeIn with 48.0.
                    UiModifier toggleRow = MaterialDefaults.sizeIn(Modifiers.toggleable(fillWidth, allowed, false, role, (EntryTransform) onAllowChange, 10), 48.0f, 0.0f, 2);
                    // Start-arranged, vertically centered row; its node follows the same
                    // create-or-reuse and setter sequence as the column.
                    RowLayoutPolicy rowPolicy = LayoutPolicyFactory.rowPolicy(rowStart, centerVertically, changedContext, 48);
                    int rowKeyHash = Long.hashCode(changedContext.compoundKeyHash);
                    ComposeContext rowLocals = changedContext.currentLocals();
                    UiModifier rowModifier = ModifierMaterializer.materialize(changedContext, toggleRow);
                    changedContext.startReusableNode();
                    if (changedContext.inserting) {
                        changedContext.createNode(nodeFactory);
                    } else {
                        changedContext.useNode();
                    }
                    BigIntConverter.update(androidViewSetter, changedContext, rowPolicy);
                    BigIntConverter.update(androidViewSetter2, changedContext, rowLocals);
                    StringBuilderUtils.applyHash(rowKeyHash, changedContext, androidViewSetter3, changedContext, defaultShapeSetter);
                    BigIntConverter.update(androidViewSetter4, changedContext, rowModifier);
                    String allowLabel = LiveValueFactory.stringResource(R.string.allow_writes, changedContext);
                    WeightElement weight = new WeightElement(1.0f, true);
                    MutableContent allowState = mutableContent2;
                    TextBlock.show(allowLabel, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262140);
                    SwitchComponent.show((Boolean) allowState.getValue(), null, null, false, null, changedContext, 48, 124);
                    // end(true) closes the row node, whose only children are the label and the
                    // switch.
                    changedContext.end(true);
                    // The state is read again after the row; when writes are off a read-only hint
                    // follows in the hint style, otherwise an empty group is emitted.
                    if ((Boolean) allowState.getValue()) {
                        changedContext.startReplaceGroup(-637490616);
                        changedContext.end(false);
                    } else {
                        changedContext.startReplaceGroup(-574756301);
                        TextBlock.show(LiveValueFactory.stringResource(R.string.read_only_hint, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).hintStyle, changedContext, 0, 0, 131070);
                        changedContext.end(false);
                    }
                    changedContext.end(false);
                } else {
                    changedContext.startReplaceGroup(-637464824);
                    changedContext.end(false);
                }
                changedContext.end(false);
            } else {
                // Form branch, taken when no network is saved or the mode is Settings. Each field
                // reads its String, checks changed(), fetches its slot, stores a new BlockAdapter2
                // over that field's state when needed, and passes a label from Bits.
                changedContext.startReplaceGroup(-640187771);
                MutableContent hostContent = host;
                String hostValue = (String) hostContent.getValue();
                boolean hostChanged = changedContext.changed(hostContent);
                Object onHostChange = changedContext.rememberedValue();
                if (hostChanged || onHostChange == emptyMarker) {
                    onHostChange = new BlockAdapter2(hostContent, (byte) 5);
                    changedContext.updateRememberedValue(onHostChange);
                }
                TextFieldComponent.show(hostValue, (EntryTransform) onHostChange, null, false, null, Bits.HOST_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12582912, 8257468);
                MutableContent pathContent = path;
                String pathValue = (String) pathContent.getValue();
                boolean pathChanged = changedContext.changed(pathContent);
                Object onPathChange = changedContext.rememberedValue();
                if (pathChanged || onPathChange == emptyMarker) {
                    onPathChange = new BlockAdapter2(pathContent, (byte) 8);
                    changedContext.updateRememberedValue(onPathChange);
                }
                TextFieldComponent.show(pathValue, (EntryTransform) onPathChange, null, false, null, Bits.PATH_LABEL, null, Bits.PATH_PLACEHOLDER, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12583296, 8253372);
                MutableContent shareContent = share;
                String shareValue = (String) shareContent.getValue();
                boolean shareChanged = changedContext.changed(shareContent);
                Object onShareChange = changedContext.rememberedValue();
                if (shareChanged || onShareChange == emptyMarker) {
                    onShareChange = new BlockAdapter2(shareContent, (byte) 9);
                    changedContext.updateRememberedValue(onShareChange);
                }
                TextFieldComponent.show(shareValue, (EntryTransform) onShareChange, null, false, null, Bits.SHARE_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12582912, 8257468);
                MutableContent domainContent = domain;
                String domainValue = (String) domainContent.getValue();
                boolean domainChanged = changedContext.changed(domainContent);
                Object onDomainChange = changedContext.rememberedValue();
                if (domainChanged || onDomainChange == emptyMarker) {
                    onDomainChange = new BlockAdapter2(domainContent, (byte) 10);
                    changedContext.updateRememberedValue(onDomainChange);
                }
                TextFieldComponent.show(domainValue, (EntryTransform) onDomainChange, null, false, null, Bits.DOMAIN_LABEL, null, Bits.DOMAIN_PLACEHOLDER, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12583296, 8253372);
                // Hint shown under the editable fields in the hint style.
                String savedHint = LiveValueFactory.stringResource(R.string.network_saved_hint, changedContext);
                typographyKey = LocalTypography.LOCAL;
                TextBlock.show(savedHint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).hintStyle, changedContext, 0, 0, 131070);
                changedContext.end(false);
            }
            // Fixed for the life of the instance; it gates this block and the system key fields
            // inside the transport block.
            boolean credentials = showCredentials;
            if (credentials) {
                changedContext.startReplaceGroup(-637388626);
                MutableContent mutableContent3 = username;
                String usernameValue = (String) mutableContent3.getValue();
                boolean usernameChanged = changedContext.changed(mutableContent3);
                Object onUsernameChange = changedContext.rememberedValue();
                if (usernameChanged || onUsernameChange == emptyMarker) {
                    onUsernameChange = new BlockAdapter2(mutableContent3, (byte) 12);
                    changedContext.updateRememberedValue(onUsernameChange);
                }
                TextFieldComponent.show(usernameValue, (EntryTransform) onUsernameChange, null, false, null, Bits.USERNAME_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12582912, 8257468);
                MutableContent passwordContent = password;
                String passwordValue = (String) passwordContent.getValue();
                boolean passwordChanged = changedContext.changed(passwordContent);
                Object onPasswordChange = changedContext.rememberedValue();
                if (passwordChanged || onPasswordChange == emptyMarker) {
                    onPasswordChange = new BlockAdapter2(passwordContent, (byte) 13);
                    changedContext.updateRememberedValue(onPasswordChange);
                }
                // Passwords go through ComposeUtils.passwordField with a string resource label
                // instead of TextFieldComponent with a Bits label.
                ComposeUtils.passwordField(passwordValue, (EntryTransform) onPasswordChange, R.string.network_smb_password, null, false, null, changedContext, 0, 56);
                MutableContent vdfContent = vdfPassword;
                String vdfValue = (String) vdfContent.getValue();
                boolean vdfChanged = changedContext.changed(vdfContent);
                Object onVdfChange = changedContext.rememberedValue();
                if (vdfChanged || onVdfChange == emptyMarker) {
                    onVdfChange = new BlockAdapter2(vdfContent, (byte) 14);
                    changedContext.updateRememberedValue(onVdfChange);
                }
                ComposeUtils.passwordField(vdfValue, (EntryTransform) onVdfChange, R.string.network_vdf_password, null, false, null, changedContext, 0, 56);
                changedContext.end(false);
            } else {
                changedContext.startReplaceGroup(-637025368);
                changedContext.end(false);
            }
            // The toggle callback is cached as a BlockAdapter typed as Task, the callback type
            // that ValueIterator.advance invokes with no arguments, unlike the one-argument
            // EntryTransform used for text fields.
            MutableContent transportToggle = transportEnabled;
            boolean transportOn = (Boolean) transportToggle.getValue();
            boolean transportChanged = changedContext.changed(transportToggle);
            Object blockAdapter0 = changedContext.rememberedValue();
            if (transportChanged || blockAdapter0 == emptyMarker) {
                blockAdapter0 = new BlockAdapter(transportToggle, (byte) 8);
                changedContext.updateRememberedValue(blockAdapter0);
            }
            ComposeUtils.toggleRow(transportOn, (Task) blockAdapter0, changedContext, 0);
            // The state is read again here rather than reusing transportOn; transport details
            // appear only while it is true.
            if ((Boolean) transportToggle.getValue()) {
                changedContext.startReplaceGroup(-636858247);
                MutableContent transportPathContent = transportPath;
                String transportPathValue = (String) transportPathContent.getValue();
                boolean transportPathChanged = changedContext.changed(transportPathContent);
                Object onTransportPathChange = changedContext.rememberedValue();
                if (transportPathChanged || onTransportPathChange == emptyMarker) {
                    onTransportPathChange = new BlockAdapter2(transportPathContent, (byte) 15);
                    changedContext.updateRememberedValue(onTransportPathChange);
                }
                TextFieldComponent.show(transportPathValue, (EntryTransform) onTransportPathChange, null, false, null, Bits.TRANSPORT_PATH_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12582912, 8257468);
                // System key username and password appear only when credentials are shown as well.
                if (credentials) {
                    changedContext.startReplaceGroup(-636589508);
                    MutableContent systemUserContent = systemKeyUsername;
                    String systemUserValue = (String) systemUserContent.getValue();
                    boolean systemUserChanged = changedContext.changed(systemUserContent);
                    Object onSystemUserChange = changedContext.rememberedValue();
                    if (systemUserChanged || onSystemUserChange == emptyMarker) {
                        onSystemUserChange = new BlockAdapter2(systemUserContent, (byte) 6);
                        changedContext.updateRememberedValue(onSystemUserChange);
                    }
                    TextFieldComponent.show(systemUserValue, (EntryTransform) onSystemUserChange, null, false, null, Bits.SYSTEM_USERNAME_LABEL, null, null, false, null, null, null, true, 0, 0, null, null, changedContext, 1572864, 12582912, 8257468);
                    MutableContent systemKeyContent = systemKeyPassword;
                    String systemKeyValue = (String) systemKeyContent.getValue();
                    boolean systemKeyChanged = changedContext.changed(systemKeyContent);
                    Object onSystemKeyChange = changedContext.rememberedValue();
                    if (systemKeyChanged || onSystemKeyChange == emptyMarker) {
                        onSystemKeyChange = new BlockAdapter2(systemKeyContent, (byte) 7);
                        changedContext.updateRememberedValue(onSystemKeyChange);
                    }
                    ComposeUtils.passwordField(systemKeyValue, (EntryTransform) onSystemKeyChange, R.string.system_key, null, false, null, changedContext, 0, 56);
                    changedContext.end(false);
                } else {
                    changedContext.startReplaceGroup(-636331960);
                    changedContext.end(false);
                }
                // typographyKey was set in whichever earlier branch ran, so the section and hint
                // styles come from the same typography local.
                TextBlock.show(LiveValueFactory.stringResource(R.string.network_transport, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).sectionStyle, changedContext, 0, 0, 131070);
                TextBlock.show(LiveValueFactory.stringResource(R.string.network_transport_value, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).hintStyle, changedContext, 0, 0, 131070);
                // Inactivity choices need Connect or Settings mode, and because this check sits
                // inside the transport branch, transport must also be on.
                if (currentMode != screenMode2 && currentMode != screenMode) {
                    changedContext.startReplaceGroup(-634928280);
                    changedContext.end(false);
                } else {
                    changedContext.startReplaceGroup(-635962316);
                    TextBlock.show(LiveValueFactory.stringResource(R.string.inactivity, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) changedContext.consume(typographyKey)).sectionStyle, changedContext, 0, 0, 131070);
                    // Options column with a semantics modifier and top arrangement; it opens a
                    // node and then a replace group for the loop, closed in reverse by end(false),
                    // end(true), end(false).
                    UiModifier optionsGroup = Modifiers.semantics(modifierCompanion, false, new ModifierAction((byte) 13));
                    SurfaceParams optionsPolicy = SurfaceDefaults.columnPolicy(Alignments.COLUMN_TOP, start, changedContext, 0);
                    int optionsKeyHash = Long.hashCode(changedContext.compoundKeyHash);
                    ComposeContext optionsLocals = changedContext.currentLocals();
                    UiModifier optionsModifier = ModifierMaterializer.materialize(changedContext, optionsGroup);
                    changedContext.startReusableNode();
                    if (changedContext.inserting) {
                        changedContext.createNode(nodeFactory);
                    } else {
                        changedContext.useNode();
                    }
                    BigIntConverter.update(androidViewSetter, changedContext, optionsPolicy);
                    BigIntConverter.update(androidViewSetter2, changedContext, optionsLocals);
                    StringBuilderUtils.applyHash(optionsKeyHash, changedContext, androidViewSetter3, changedContext, defaultShapeSetter);
                    BigIntConverter.update(androidViewSetter4, changedContext, optionsModifier);
                    changedContext.startReplaceGroup(-1737326654);
                    // Inactivity timeout choices in minutes; 0 turns the timeout off.
                    Iterator iterator = ActivityContract.listOf(new Integer[]{0, 5, 15, 30, 60}).iterator();
                    // Each option builds its own selectable row node and closes it with end(true)
                    // at the end of the iteration.
                    while (iterator.hasNext()) {
                        int minutes = ((Number) iterator.next()).intValue();
                        FillModifier optionWidth = MaterialDefaults.FILL_WIDTH;
                        InactivitySetting setting = inactivitySetting;
                        // An option is selected when its minutes equal the setting's; with the
                        // setting at 15, only the 15 row is selected.
                        boolean selected = setting.minutes() == minutes;
                        // Non-short-circuit | runs both changed() and changedInt() on every
                        // iteration; the select action is rebuilt if either reports a change or
                        // the slot is empty.
                        boolean optionChanged = changedContext.changed(setting) | changedContext.changedInt(minutes);
                        Object onSelect = changedContext.rememberedValue();
                        if (optionChanged || onSelect == emptyMarker) {
                            // The select action captures this row's minutes and the setting.
                            onSelect = new InactivitySelect(minutes, setting, (byte) 0);
                            changedContext.updateRememberedValue(onSelect);
                        }
                        UiModifier option = Modifiers.selectable(optionWidth, selected, null, (Task) onSelect, 14);
                        RowLayoutPolicy optionRow = LayoutPolicyFactory.rowPolicy(rowStart, centerVertically, changedContext, 48);
                        int optionKeyHash = Long.hashCode(changedContext.compoundKeyHash);
                        ComposeContext optionLocals = changedContext.currentLocals();
                        UiModifier optionModifier = ModifierMaterializer.materialize(changedContext, option);
                        ComposerHolder.INSTANCE.getClass();
                        NodeFactory optionFactory = ThemeDefaults2.DEFAULT_FONT;
                        changedContext.startReusableNode();
                        if (changedContext.inserting) {
                            changedContext.createNode(optionFactory);
                        } else {
                            changedContext.useNode();
                        }
                        BigIntConverter.update(ThemeDefaults2.LARGE_STYLE, changedContext, optionRow);
                        BigIntConverter.update(ThemeDefaults2.MEDIUM_STYLE, changedContext, optionLocals);
                        BigIntConverter.update(ThemeDefaults2.HEADER_STYLE, changedContext, Integer.valueOf(optionKeyHash));
                        BigIntConverter.apply(changedContext, ThemeDefaults2.DEFAULT_SHAPE);
                        BigIntConverter.update(ThemeDefaults2.SMALL_STYLE, changedContext, optionModifier);
                        // The radio button repeats the selection comparison instead of reusing
                        // selected.
                        RadioButtonComponent.show(setting.minutes() == minutes, null, false, null, changedContext, 48);
                        String label;
                        // Zero uses the fixed off string inside a group opened by groupString.
                        // Other values use the minutes plural with the count as both quantity and
                        // format argument, so 30 picks the plural form for 30 and formats 30 into
                        // it.
                        if (minutes == 0) {
                            label = StringBuilderUtils.groupString(changedContext, 3207000, R.string.inactivity_off, changedContext, false);
                        } else {
                            changedContext.startReplaceGroup(3209864);
                            label = LiveValueFactory.pluralResource(R.plurals.minutes, minutes, new Object[]{Integer.valueOf(minutes)}, changedContext);
                            changedContext.end(false);
                        }
                        TextBlock.show(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                        changedContext.end(true);
                    }
                    changedContext.end(false);
                    changedContext.end(true);
                    changedContext.end(false);
                }
                changedContext.end(false);
            } else {
                changedContext.startReplaceGroup(-634906456);
                changedContext.end(false);
            }
            // A null id emits only an empty group; otherwise the resolved string is shown in the
            // palette's error color.
            final Integer statusResId = (Integer) errorMessage.getValue();
            if (statusResId != null) {
                changedContext.startReplaceGroup(-634876417);
                TextBlock.show(LiveValueFactory.stringResource(statusResId.intValue(), changedContext), null, ((ColorPalette) changedContext.consume(LocalColors.LOCAL)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262138);
                changedContext.end(false);
            } else {
                changedContext.startReplaceGroup(-634876418);
                changedContext.end(false);
            }
            // Two unlockGate states are read: a pending string shown in the error color when
            // non-null, and an active flag.
            ExclusiveRunner runner = unlockGate;
            String str = (String) runner.pendingValue.getValue();
            if (str != null) {
                changedContext.startReplaceGroup(-634768785);
                TextBlock.show(str, null, ((ColorPalette) changedContext.consume(LocalColors.LOCAL)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262138);
                changedContext.end(false);
            } else {
                changedContext.startReplaceGroup(-634768786);
                changedContext.end(false);
            }
            // Both branches open a group and share the single end(false) below; only the true
            // branch adds the unlocking text.
            if ((Boolean) runner.activeFlag.getValue()) {
                changedContext.startReplaceGroup(-574662494);
                TextBlock.show(LiveValueFactory.stringResource(R.string.unlocking, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
            } else {
                changedContext.startReplaceGroup(-634629688);
            }
            changedContext.end(false);
            // Closes the scrollable column node opened near the top of the method.
            changedContext.end(true);
        } else {
            // Skipped path: nothing is emitted and no remembered callback is read or replaced.
            changedContext.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
