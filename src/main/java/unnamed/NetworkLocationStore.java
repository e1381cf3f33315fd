/*
 * Keeps the app's saved network share locations. It parses and writes them as a JSON object with
 * an entries array and validates every entry. It persists the list atomically to a no-backup file
 * and publishes the sorted list through locationsState. submitConnectTask hands a connection
 * attempt to a background executor, and clearActiveConnection resets the shared active-connection
 * fields under AppHolder.lock. The render methods read uiState to choose a dialog or card, keep
 * each editable field in composer slots, and register restart blocks so the composer can call them
 * again with the same arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import android.app.Application;
import android.content.Context;

import com.valsara.android.MainActivity;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkLocationStore {

    /**
     * Singleton used as the receiver of the render methods; renderLocationDialog compares it
     * through changed(this) like any other argument.
     */
    public static final NetworkLocationStore INSTANCE = new NetworkLocationStore();
    /**
     * Thirty-two lowercase hex characters; parseLocations checks both ids and volume ids against
     * it, and hexToBytes reads exactly that many characters into 16 bytes.
     */
    public static final CapturePattern VOLUME_ID_PATTERN;
    /**
     * Starts as an empty list and is replaced only by saveLocations after a successful commit,
     * always with a sorted copy.
     */
    public static final StateFlowLike locationsState;
    /**
     * Current dialog job read by renderState; null means no dialog or card is shown.
     */
    public static final StateFlowLike uiState;
    /**
     * Serializes saveLocations so two writers cannot interleave their file commits and state
     * updates.
     */
    public static final Object LOCK;
    public static boolean initialized;
    /**
     * saveLocations reads the no-backup directory from this context, so it has to be assigned
     * before the first save.
     */
    public static Application appContext;

    public static final void setFlag(final MutableContent mutableStateFlow, final boolean b) {
        mutableStateFlow.setValue(b);
    }

    /**
     * Chooses the ids and volume bytes for a connection attempt and queues a ConnectTask on
     * AppHolder.executor, so the call returns without waiting for the connection.
     */
    public static void submitConnectTask(final NetworkState state, final String label, final String server,
            final String share, final String path, final String userName, final String domain,
            final byte[] password, final byte[] keyData, final String volumeLabel, final boolean saveEntry,
            final int idleMinutes, final ExclusiveRunner store, final EntryTransform errorCallback) {
        // True only when editing an existing location whose server, share or path differs from the
        // saved one. server is compared with equals and must not be null; share and path go
        // through null-tolerant comparison.
        final boolean targetChanged = state != null && (!server.equals(state.server)
                || (!Intrinsics.areEqual(share, state.share) || !Intrinsics.areEqual(path, state.path)));
        final String locationId;
        // An unchanged existing location keeps its id. A new location, or one pointed at a
        // different target, gets a fresh id: editing server "nas" to "nas:139" yields a new id.
        if (state != null && !targetChanged) {
            locationId = state.id;
        } else {
            locationId = IdGenerator.generateId();
        }
        // A second fresh id is generated on every call, independent of the choice above.
        final String generated = IdGenerator.generateId();
        String volumeId;
        byte[] hexToBytes;
        // The saved volume id is decoded to 16 bytes whenever the location has one, even when the
        // target changed; a new location passes an empty array.
        if (state != null && (volumeId = state.volumeId) != null) {
            hexToBytes = hexToBytes(volumeId);
        } else {
            hexToBytes = new byte[0];
        }
        AppHolder.executor.execute(new ConnectTask(locationId, label, generated, keyData, volumeLabel, hexToBytes,
                saveEntry, idleMinutes, store, state, targetChanged, server, share, path, password, userName, domain,
                errorCallback));
    }

    /**
     * Clears the shared fields only if o is still the active runner, so a runner finishing after a
     * newer one took over cannot wipe the newer connection.
     */
    public static final void clearActiveConnection(final ExclusiveRunner o, final EntryTransform errorCallback, final CapturePattern state) {
        synchronized (AppHolder.lock) {
            if (AppHolder.activeRunner == o) {
                AppHolder.activeRunner = null;
                AppHolder.activeServer = null;
                AppHolder.activeTimeout = null;
            }
        }
        // Runs outside the lock and fires whether or not the fields were cleared, passing the
        // pattern's current value.
        errorCallback.invoke(state.value);
    }

    /**
     * Parses the stored JSON, validates every entry, rejects duplicate ids or normalized labels,
     * and returns the list sorted by the EntryCopier comparator.
     */
    public static List parseLocations(final String s) {
        try {
            final JSONArray entries = new JSONObject(s).getJSONArray("entries");
            final int length = entries.length();
            final ArrayList<NetworkState> locations = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                final JSONObject entry = entries.getJSONObject(index);
                // All fields except idleMinutes are required, and getString or getLong throws on a
                // missing key. idleMinutes defaults to 0 and is clamped to 0..1440, so 5000
                // becomes 1440 and -3 becomes 0.
                locations.add(new NetworkState(entry.getString("id"), entry.getString("label"),
                        entry.getString("server"), entry.getString("share"), entry.getString("path"),
                        entry.getString("volumeId"), entry.getLong("lastUsed"),
                        kotlin.ranges.RangesKt.coerceIn(entry.optInt("idleMinutes", 0), 0, 1440)));
            }
            // Validation runs after the whole array is read, so one bad entry rejects the entire
            // document rather than being skipped.
            for (final NetworkState location : locations) {
                if (!VOLUME_ID_PATTERN.matches(location.id) || !VOLUME_ID_PATTERN.matches(location.volumeId)
                        || !IdGenerator.isValid(location.label)
                        || !validateLocation(location.server, location.share, location.path)) {
                    Preconditions.failArgument("Failed requirement.");
                    return null;
                }
            }
            // Duplicates are found by comparing the size of a HashSet with the list size: ids "a",
            // "a", "b" give a set of 2 against 3 entries, which fails.
            final ArrayList<Object> ids = new ArrayList<>(locations.size());
            for (final NetworkState location : locations) {
                ids.add(location.id);
            }
            // ids and normalized labels must both be unique
            if (new HashSet<>(ids).size() == locations.size()) {
                final ArrayList<Object> labels = new ArrayList<>(locations.size());
                for (final NetworkState location : locations) {
                    // Labels are compared after IdGenerator.normalize, so two labels that
                    // normalize to the same string count as duplicates even when their raw text
                    // differs.
                    labels.add(IdGenerator.normalize(location.label));
                }
                if (new HashSet<>(labels).size() == locations.size()) {
                    return ListUtils.sorted(locations, new EntryCopier((byte) 13));
                }
                Preconditions.failArgument("Failed requirement.");
                return null;
            }
            Preconditions.failArgument("Failed requirement.");
            return null;
        } catch (final Throwable t) {
            // Any failure, including JSONException from missing keys, is rethrown unchanged and
            // unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the same keys that parseLocations reads, so the output parses back. Every item must
     * be a NetworkState, and an empty list produces an entries array with no elements.
     */
    public static String toJson(final ArrayList list) {
        try {
            final JSONObject jsonObject = new JSONObject();
            final JSONArray jsonArray = new JSONArray();
            for (final Object item : list) {
                final NetworkState networkState = (NetworkState) item;
                jsonArray.put(new JSONObject().put("id", networkState.id).put("label", networkState.label)
                        .put("server", networkState.server).put("share", networkState.share)
                        .put("path", networkState.path).put("volumeId", networkState.volumeId)
                        .put("lastUsed", networkState.lastUsed).put("idleMinutes", networkState.idleMinutes));
            }
            return jsonObject.put("entries", jsonArray).toString();
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static List getLocations() {
        return (List) locationsState.getValue();
    }

    /**
     * Joins host s and port s2. It returns null when the port is not an integer, the host is
     * empty, the host already contains ':', or the port lies outside 1..65535. For example,
     * ("nas", "139") gives "nas:139" and ("nas", "0") gives null.
     */
    public static String buildServerAddress(final String s, final String s2) {
        final Integer int1 = StringNumbers.toIntOrNull(s2);
        if (int1 != null) {
            final int intValue = int1;
            if (s.length() != 0 && !StringUtils.contains(s, ':') && 1 <= intValue && intValue < 65536) {
                // the default SMB port is left out of the address
                if (intValue == 445) {
                    return s;
                }
                return new StringBuilder(s).append(":").append(intValue).toString();
            }
        }
        return null;
    }

    /**
     * Checks server s, share s2 and path s3. Lengths are counted in UTF-8 bytes, not characters:
     * server and share must be 1..255 bytes and path 1..4096 bytes. A 100-character server made of
     * 3-byte characters is 300 bytes and fails.
     */
    public static boolean validateLocation(final String s, final String s2, final String s3) {
        if (s.length() > 0) {
            final Charset utf8 = kotlin.text.Charsets.UTF_8;
            if (s.getBytes(utf8).length <= 255 && s2.length() > 0 && s2.getBytes(utf8).length <= 255
                    && s3.length() > 0 && s3.getBytes(utf8).length <= 4096) {
                // A NUL character anywhere in any of the three parts rejects the location.
                for (final String part : new String[]{s, s2, s3}) {
                    if (StringUtils.contains(part, '\0')) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Under LOCK, serializes the list and prepares an atomic file write. It commits only if the
     * optional unlockCallback permits it, then publishes the sorted list. Returns false when the
     * callback vetoes the save.
     */
    public static boolean saveLocations(final ArrayList list, final UnlockCallback unlockCallback) {
        try {
            boolean saved;
            synchronized (NetworkLocationStore.LOCK) {
                final Context context = NetworkLocationStore.appContext;
                final File file = new File(context.getNoBackupFilesDir(), "network-locations.json");
                final byte[] bytes = toJson(list).getBytes(kotlin.text.Charsets.UTF_8);
                saved = true;
                final Closer closer = new Closer(new android.util.AtomicFile(file), bytes);
                try {
                    // The callback's result is cast to Boolean. A false result skips both the
                    // commit and the state update, leaving the file and locationsState as they
                    // were.
                    if (unlockCallback != null && !((Boolean) unlockCallback.run())) {
                        saved = false;
                    } else {
                        Closer.commit(closer);
                        final List sorted = ListUtils.sorted(list, new EntryCopier((byte) 14));
                        // Published only after commit returns, so a commit that throws leaves the
                        // observable list unchanged.
                        NetworkLocationStore.locationsState.setValue(sorted);
                    }
                } finally {
                    // close runs whether the save committed, was vetoed or threw.
                    closer.close();
                }
            }
            return saved;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    static {
        VOLUME_ID_PATTERN = new CapturePattern("[0-9a-f]{32}");
        locationsState = StateFlowFactory.create(EmptyList.INSTANCE);
        uiState = StateFlowFactory.create(null);
        LOCK = new Object();
    }

    public static void setUiState(final NetworkJob value) {
        NetworkLocationStore.uiState.setValue(value);
    }

    /**
     * Reads the first 32 characters as 16 hex pairs. Upper or lower case is accepted, and "ff"
     * becomes byte -1 after the cast. A shorter string throws StringIndexOutOfBoundsException, and
     * non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(final String str) {
        final byte[] bytes = new byte[16];
        for (int i = 0; i < 16; ++i) {
            final int n = i * 2;
            bytes[i] = (byte) Integer.parseInt(str.substring(n, n + 2), 16);
        }
        return bytes;
    }

    /**
     * Shows the add/edit dialog for a location. Parameter n carries a 3-bit change slot per
     * argument: dialogState 0xE, store 0x70, state 0x380, settings 0x1C00, this 0xE000. Parameter
     * n2 bit 0x8 asks for the default mode. Every field's editable state is kept in composer slots
     * and rebuilt when the location changes.
     */
    public final void renderLocationDialog(final NetworkJob dialogState, final ExclusiveRunner store, final NetworkState state,
            final NetworkMode settings, final ChangedContext composer, final int n, final int n2) {
        composer.startRestartGroup(-1471154761);
        int dirty;
        // A zero slot means the caller did not say whether the argument changed, so it is compared
        // here and marked 4 (changed) or 2 (same). Bit 0x8 selects instance comparison for
        // dialogState.
        if ((n & 0x6) == 0x0) {
            dirty = (((n & 0x8) == 0 ? composer.changed(dialogState) : composer.changedInstance(dialogState)) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0x0) {
            dirty |= composer.changedInstance(store) ? 32 : 16;
        }
        if ((n & 0x180) == 0x0) {
            dirty |= composer.changed(state) ? 256 : 128;
        }
        // When the default is requested, the settings slot is marked as known and the mode becomes
        // Connect below, whatever settings holds.
        final int modeDefault = n2 & 0x8;
        if (modeDefault != 0) {
            dirty |= 0xC00;
        } else if ((n & 0xC00) == 0x0) {
            dirty |= composer.changed(settings == null ? -1 : settings.ordinal()) ? 2048 : 1024;
        }
        if ((n & 0x6000) == 0x0) {
            dirty |= composer.changed(this) ? 16384 : 8192;
        }
        NetworkMode resolvedMode;
        // 0x2492 is the "same" mark in every slot (2, 16, 128, 1024, 8192), so the body can be
        // skipped only when nothing changed and bit 0 is clear.
        if (composer.shouldExecute(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final NetworkMode networkMode = modeDefault != 0 ? NetworkMode.Connect : settings;
            // every remembered value is rebuilt when the location changes
            final boolean stateChanged = (dirty & 0x380) == 256;
            final Object empty = EmptyHolder.EMPTY;

            // Slots are read and written in a fixed sequence, and each cast below depends on that
            // sequence being identical on every run.
            Object serverValue = composer.rememberedValue();
            if (stateChanged || serverValue == empty) {
                String server = state != null ? state.server : null;
                if (server == null) {
                    server = "";
                }
                // Splits the saved server at its first colon: "nas:139" gives host "nas" and port
                // "139", while "nas" or a null location gives port "445".
                final int colon = StringUtils.indexOf$default(server, ':', 0, 6);
                if (colon < 0) {
                    serverValue = new ByteArrayHolder(server, "445");
                } else {
                    serverValue = new ByteArrayHolder(server.substring(0, colon), server.substring(colon + 1));
                }
                composer.updateRememberedValue(serverValue);
            }
            final ByteArrayHolder serverParts = (ByteArrayHolder) serverValue;

            Object labelValue = composer.rememberedValue();
            if (stateChanged || labelValue == empty) {
                final String label = state != null ? state.label : null;
                labelValue = StateFlowFactory.create(label == null ? "" : label);
                composer.updateRememberedValue(labelValue);
            }
            final MutableContent labelText = (MutableContent) labelValue;

            Object hostValue = composer.rememberedValue();
            if (stateChanged || hostValue == empty) {
                hostValue = StateFlowFactory.create(serverParts.first);
                composer.updateRememberedValue(hostValue);
            }
            final MutableContent hostText = (MutableContent) hostValue;

            Object portValue = composer.rememberedValue();
            if (stateChanged || portValue == empty) {
                portValue = StateFlowFactory.create(serverParts.second);
                composer.updateRememberedValue(portValue);
            }
            final MutableContent portText = (MutableContent) portValue;

            Object shareValue = composer.rememberedValue();
            if (stateChanged || shareValue == empty) {
                final String share = state != null ? state.share : null;
                shareValue = StateFlowFactory.create(share == null ? "" : share);
                composer.updateRememberedValue(shareValue);
            }
            final MutableContent shareText = (MutableContent) shareValue;

            Object pathValue = composer.rememberedValue();
            if (stateChanged || pathValue == empty) {
                final String path = state != null ? state.path : null;
                pathValue = StateFlowFactory.create(path == null ? "" : path);
                composer.updateRememberedValue(pathValue);
            }
            final MutableContent pathText = (MutableContent) pathValue;

            // User name, domain, password, volume password and keyfile always start empty; none of
            // them is prefilled from the saved location.
            Object userNameValue = composer.rememberedValue();
            if (stateChanged || userNameValue == empty) {
                userNameValue = StateFlowFactory.create("");
                composer.updateRememberedValue(userNameValue);
            }
            final MutableContent userNameText = (MutableContent) userNameValue;

            Object domainValue = composer.rememberedValue();
            if (stateChanged || domainValue == empty) {
                domainValue = StateFlowFactory.create("");
                composer.updateRememberedValue(domainValue);
            }
            final MutableContent domainText = (MutableContent) domainValue;

            Object passwordValue = composer.rememberedValue();
            if (stateChanged || passwordValue == empty) {
                passwordValue = StateFlowFactory.create("");
                composer.updateRememberedValue(passwordValue);
            }
            final MutableContent passwordText = (MutableContent) passwordValue;

            Object volumePasswordValue = composer.rememberedValue();
            if (stateChanged || volumePasswordValue == empty) {
                volumePasswordValue = StateFlowFactory.create("");
                composer.updateRememberedValue(volumePasswordValue);
            }
            final MutableContent volumePasswordText = (MutableContent) volumePasswordValue;

            Object keyfileValue = composer.rememberedValue();
            if (stateChanged || keyfileValue == empty) {
                keyfileValue = StateFlowFactory.create("");
                composer.updateRememberedValue(keyfileValue);
            }
            final MutableContent keyfileText = (MutableContent) keyfileValue;

            Object showPasswordValue = composer.rememberedValue();
            if (stateChanged || showPasswordValue == empty) {
                showPasswordValue = StateFlowFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(showPasswordValue);
            }
            final MutableContent showPassword = (MutableContent) showPasswordValue;

            Object busyValue = composer.rememberedValue();
            if (stateChanged || busyValue == empty) {
                busyValue = StateFlowFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            final MutableContent busy = (MutableContent) busyValue;

            Object idleValue = composer.rememberedValue();
            if (stateChanged || idleValue == empty) {
                // The idle timeout is prefilled from the saved location, or 0 for a new one.
                final int idleMinutes = state != null ? state.idleMinutes : 0;
                final InactivitySetting holder = new InactivitySetting(idleMinutes);
                composer.updateRememberedValue(holder);
                idleValue = holder;
            }
            final InactivitySetting portHolder = (InactivitySetting) idleValue;

            Object errorValue = composer.rememberedValue();
            if (stateChanged || errorValue == empty) {
                errorValue = StateFlowFactory.create(null);
                composer.updateRememberedValue(errorValue);
            }
            final MutableContent errorText = (MutableContent) errorValue;

            // Recomputed on every run from the trimmed host and port; it is null while either is
            // invalid.
            final String buildServerAddress = buildServerAddress(
                    StringUtils.trim((String) hostText.getValue()).toString(),
                    StringUtils.trim((String) portText.getValue()).toString());
            // True only when editing and the address, share or path differs from the saved entry.
            // This is the same test submitConnectTask uses to pick a new id. With saved server
            // "nas", port "445" gives "nas" (unchanged) while "139" gives "nas:139" (changed).
            final boolean b2 = state != null && (!Intrinsics.areEqual(buildServerAddress, state.server)
                    || !Intrinsics.areEqual((String) shareText.getValue(), state.share)
                    || !Intrinsics.areEqual((String) pathText.getValue(), state.path));
            // True in every mode except Settings; in Settings it follows whether the target
            // changed.
            final boolean b3 = networkMode != NetworkMode.Settings || b2;

            // Non-short-circuit | makes every changed call run on each pass; the dismiss callback
            // is rebuilt when store or any of the three secret fields changes.
            boolean dismissChanged = composer.changedInstance(store) | composer.changed(passwordText)
                    | composer.changed(volumePasswordText) | composer.changed(keyfileText);
            final int dialogStateBits = dirty & 0xE;
            // dialogState counts as changed when its slot reads 4, or when the caller flagged
            // instance comparison and that comparison reports a change.
            dismissChanged |= dialogStateBits == 4 || (dirty & 0x8) != 0 && composer.changedInstance(dialogState);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                dismissValue = new ContainerAction(store, dialogState, passwordText, volumePasswordText, keyfileText);
                composer.updateRememberedValue(dismissValue);
            }
            final Callback onDismiss = (Callback) dismissValue;

            final boolean submitChanged = (dialogStateBits == 4
                    || (dirty & 0x8) != 0 && composer.changedInstance(dialogState)) | composer.changedInstance(store);
            Object submitValue = composer.rememberedValue();
            if (submitChanged || submitValue == empty) {
                submitValue = new DialogCallback(dialogState, store, (byte) 28);
                composer.updateRememberedValue(submitValue);
            }
            final ErrorCallback onSubmit = (ErrorCallback) submitValue;

            // The field states and flags go into the dialog's content lambdas, so typing updates
            // the remembered states without rebuilding them.
            Dialogs.alert(onDismiss,
                    Bits.composableLambda(-914965505, new ConfirmButtonContent(onSubmit, labelText, hostText,
                            portText, errorText, shareText, pathText, userNameText, domainText, passwordText,
                            volumePasswordText, keyfileText, busy, networkMode, store, state, portHolder, b3, b2),
                            composer),
                    null,
                    Bits.composableLambda(-824905215, new CallbackButton(onDismiss, (byte) 3), composer),
                    Bits.composableLambda(-734844925, new PopupBox(state, networkMode, (byte) 15), composer),
                    Bits.composableLambda(1457668868, new NetworkSettingsScreen(state, networkMode, labelText,
                            hostText, shareText, pathText, busy, b3, userNameText, passwordText, volumePasswordText,
                            showPassword, portText, domainText, keyfileText, store, portHolder, errorText),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
            resolvedMode = networkMode;
        } else {
            // A skipped run keeps the previous output, and the mode passed on to the restart block
            // is the caller's settings unchanged.
            composer.skipToGroupEnd();
            resolvedMode = settings;
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original n and n2, so a rerun applies the same defaults
            // and comparison rules.
            scope.updateBlock = new DialogBlock(this, dialogState, store, state, resolvedMode, n, n2);
        }
    }

    /**
     * Selects the UI from uiState: PendingJob opens the dialog with no location and the default
     * mode, ActiveJob opens it with its location and mode, FailedJob shows a card, and null shows
     * nothing.
     */
    public final void renderState(final int n, final ChangedContext composer) {
        composer.startRestartGroup(-1443180934);
        if (composer.shouldExecute(n & 0x1, (n & 0x3) != 0x2)) {
            final NetworkJob value = (NetworkJob) NetworkLocationStore.uiState.getValue();
            if (value instanceof PendingJob) {
                composer.startReplaceableGroup(377561959);
                // 24960 presets the state slot (0x180) and the receiver slot (0x6000), so
                // renderLocationDialog compares neither; n2 of 8 makes the mode default to
                // Connect.
                renderLocationDialog(value, ((PendingJob) value).job, null, null, composer, 24960, 8);
                composer.endReplaceableGroup(false);
            } else if (value instanceof ActiveJob) {
                composer.startReplaceableGroup(377564739);
                final ActiveJob activeJob = (ActiveJob) value;
                // 24576 presets only the receiver slot, so the location and mode are still
                // compared for changes.
                renderLocationDialog(value, activeJob.store, activeJob.location, activeJob.mode, composer, 24576, 0);
                composer.endReplaceableGroup(false);
            } else if (value instanceof FailedJob) {
                composer.startReplaceableGroup(377568312);
                renderLocationCard(((FailedJob) value).location, composer, 48);
                composer.endReplaceableGroup(false);
            } else {
                // Any other NetworkJob subtype opens and closes an empty group and then throws.
                if (value != null) {
                    composer.startReplaceableGroup(377560132);
                    composer.endReplaceableGroup(false);
                    Preconditions.throwInternal();
                    return;
                }
                composer.startReplaceableGroup(377569918);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RenderStateBlock(this, n, (byte) 1);
        }
    }

    /**
     * Shows an outlined button whose click callback is created once and then kept in a slot.
     */
    public final void renderEmptyState(final int n, final ChangedContext composer) {
        composer.startRestartGroup(578268866);
        final int forced = n & 0x1;
        // With no parameters, bit 0 of n is the only input to the skip decision.
        if (composer.shouldExecute(forced, forced != 0)) {
            Object c2 = composer.rememberedValue();
            if (c2 == EmptyHolder.EMPTY) {
                c2 = new DefaultLocalValue((byte) 20);
                composer.updateRememberedValue(c2);
            }
            UiKit.outlinedButton((Callback) c2, Modifiers.DEFAULT, false, null, null, null, null, Bits.emptyContent, composer,
                    805306422, 508);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RenderStateBlock(this, n, (byte) 0);
        }
    }

    /**
     * Shows a toggle for on. Because the click callback is remembered only once, it wraps the exec
     * given on the first run.
     */
    public final void renderToggle(final boolean on, final Callback exec, final ChangedContext composer, final int n) {
        composer.startRestartGroup(-1878684581);
        // on's slot is always compared here, and the caller's bits are merged in unchanged.
        final int n2 = (composer.changed(on) ? 4 : 2) | n;
        // The body is skipped only when on reads unchanged (2) and the caller marked exec's slot
        // with 16.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final MeasurePolicy b2 = Bits.toggleIcon;
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == EmptyHolder.EMPTY) {
                nextSlot = new CancelTask(exec, (byte) 0);
                composer.updateRememberedValue(nextSlot);
            }
            SwitchComponents.toggle(b2, (Callback) nextSlot, null, null, on, null, null, composer,
                    n2 << 15 & 0x70000 | 0x6, 476);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleBlock(this, on, exec, n, (byte) 0);
        }
    }

    /**
     * Shows one location as a card whose color animates between the selected and normal container
     * colors, with its content built from the lock status.
     */
    public final void renderLocationItem(final MainActivity mainActivity, final NetworkState networkState,
            final LockStatus lockStatus, final ChangedContext composer, final int n) {
        composer.startRestartGroup(-115750688);
        final int n5 = n | (composer.changedInstance(mainActivity) ? 4 : 2) | (composer.changed(networkState) ? 32 : 16)
                | (composer.changed(lockStatus) ? 256 : 128);
        boolean open = false;
        if (composer.shouldExecute(n5 & 0x1, (n5 & 0x93) != 0x92)) {
            final boolean mounted = lockStatus.mounted;
            final LockState volumeState = lockStatus.state;
            // A location is current only when a volume is mounted and its location id matches this
            // entry; it is open only if, in addition, the state is Open.
            final boolean current = mounted && Intrinsics.areEqual(lockStatus.locationId, networkState.id);
            if (current && volumeState == LockState.Open) {
                open = true;
            }
            // locked is taken from the global lock state and does not depend on whether this entry
            // is the mounted one.
            final boolean locked = volumeState == LockState.Locked;
            final ColorPalette palette = (ColorPalette) composer.consume(ThemeLocals.colors);
            // Each item keeps its own menu-expanded flag, starting false, in its own slot.
            Object menuValue = composer.rememberedValue();
            if (menuValue == EmptyHolder.EMPTY) {
                menuValue = StateFlowFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            final MutableContent menuExpanded = (MutableContent) menuValue;
            Cards.card(Modifiers.DEFAULT, null,
                    ValueAnimations.animateColor(open ? palette.selectedContainer : palette.container, composer), null,
                    Bits.composableLambda(185839662, new LocationItemContent(locked, networkState, open, lockStatus,
                            palette, current, menuExpanded, mainActivity), composer),
                    composer, 196614, 26);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ItemBlock(this, mainActivity, networkState, lockStatus, n, (byte) 4);
        }
    }

    /**
     * Shows an alert about a location, with a dismiss callback created once and two content
     * lambdas built from the same location.
     */
    public final void renderLocationCard(final NetworkState exec, final ChangedContext composer, final int n) {
        composer.startRestartGroup(-602425532);
        final int n2;
        // As in renderLocationDialog, a zero slot means the location is compared here, giving 4 if
        // changed and 2 if not.
        if ((n & 0x6) == 0x0) {
            n2 = n | (composer.changed(exec) ? 4 : 2);
        } else {
            n2 = n;
        }
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x3) != 0x2)) {
            Object c0 = composer.rememberedValue();
            if (c0 == EmptyHolder.EMPTY) {
                c0 = new DefaultLocalValue((byte) 21);
                composer.updateRememberedValue(c0);
            }
            Dialogs.alert((Callback) c0, Bits.composableLambda(182110604, new CardContent(exec, (byte) 0), composer),
                    null, Bits.cardDismissButton,
                    Bits.composableLambda(-1231082608, new CardContent(exec, (byte) 1), composer), Bits.cardTitle,
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LocationBlock((byte) 3, n, this, exec);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
