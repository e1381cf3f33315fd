/*
 * Runs the save action of a network location form: it reads the form's MutableContent fields,
 * validates them, stores the first error in errorField, and on success dispatches on saveMode.
 * Validation checks, in order, the label from serverField, the address built from loginField and
 * passwordField, and, when requiresAuth is set, the user, pass and data fields. On success, the
 * data and key fields are captured as UTF-8 bytes and the text field with its whitespace removed,
 * and those three fields are cleared. The selected mode then either starts a connect task, queues
 * a NetworkVerifyTask on AppHolder.executor, or rewrites the stored location list.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.valsara.android.pro.dev.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskRunner implements Task {
    public final EntryTransform scope;
    public final MutableContent errorField;
    public final MutableContent flagField;
    public final ExclusiveRunner state;
    public final MutableContent hostField;
    public final MutableContent textField;
    public final NetworkState config;
    public final MutableContent dataField;
    /**
     * When true, the user, pass and data fields must pass byte-length and NUL checks before
     * anything is saved.
     */
    public final boolean requiresAuth;
    public final MutableContent loginField;
    /**
     * Turns saveMode ordinal 3 from a rename of the stored entry into a connect task whose flag is
     * forced to false.
     */
    public final boolean removeOnly;
    public final MutableContent portField;
    public final MutableContent passField;
    public final MutableContent userField;
    public final MutableContent serverField;
    public final MutableContent keyField;
    /**
     * Its minutes() value is passed to connect tasks and stored on renamed locations.
     */
    public final InactivitySetting nonceSource;
    public final NetworkMode saveMode;
    public final MutableContent passwordField;

    public TaskRunner(EntryTransform entryTransform, MutableContent serverField, MutableContent loginField, MutableContent passwordField, MutableContent hostField, MutableContent portField, MutableContent userField, MutableContent passField, MutableContent dataField, MutableContent errorField, MutableContent keyField, MutableContent textField, MutableContent flagField, NetworkMode saveMode, ExclusiveRunner exclusiveRunner, NetworkState networkState, InactivitySetting nonceSource, boolean requiresAuth, boolean removeOnly) {
        this.config = networkState;
        this.requiresAuth = requiresAuth;
        this.saveMode = saveMode;
        this.state = exclusiveRunner;
        this.scope = entryTransform;
        this.removeOnly = removeOnly;
        this.serverField = serverField;
        this.loginField = loginField;
        this.passwordField = passwordField;
        this.hostField = hostField;
        this.portField = portField;
        this.userField = userField;
        this.passField = passField;
        this.dataField = dataField;
        this.errorField = errorField;
        this.keyField = keyField;
        this.textField = textField;
        this.flagField = flagField;
        this.nonceSource = nonceSource;
    }

    @Override
    public final Object invoke() {
        // The label is the trimmed serverField; the address is built from the trimmed loginField
        // and passwordField, and a null address later fails validation.
        String label = StringUtils.trim((String) this.serverField.getValue()).toString();
        NetworkLocationStore store = NetworkLocationStore.INSTANCE;
        String address = NetworkLocationStore.buildServerAddress(StringUtils.trim((String) this.loginField.getValue()).toString(), StringUtils.trim((String) this.passwordField.getValue()).toString());
        NetworkState current = this.config;
        Integer error;
        result:
        {
            labelValid:
            {
                // The label check is skipped when an existing location keeps its label unchanged;
                // a new location, with config null, is always checked.
                if (current == null || !CoreChecks.equal(label, current.label)) {
                    String currentId = current != null ? current.id : null;
                    LibraryStore libraryStore = LibraryStore.INSTANCE;
                    // A name that LibraryStore rejects goes straight to network_label_invalid,
                    // without looking at other locations.
                    if (LibraryStore.isNameAvailable(label, null)) {
                        List<NetworkState> locations = NetworkLocationStore.getLocations();
                        if (locations != null && locations.isEmpty()) {
                            break labelValid;
                        }
                        // The label is taken when another location normalizes to the same name
                        Iterator<NetworkState> iterator = locations.iterator();
                        NetworkState other;
                        do {
                            if (!iterator.hasNext()) {
                                break labelValid;
                            }
                            other = iterator.next();
                        } while (CoreChecks.equal(other.id, currentId) || !IdGenerator.normalize(other.label).equals(IdGenerator.normalize(label)));
                    }
                    error = R.string.network_label_invalid;
                    break result;
                }
            }
            // Host and port are validated together with the address, and any failure gives
            // network_location_invalid. A label error takes priority because it breaks out first.
            if (address != null && NetworkLocationStore.validateLocation(address, (String) this.hostField.getValue(), (String) this.portField.getValue())) {
                credentialsValid:
                {
                    if (this.requiresAuth) {
                        String str = (String) this.userField.getValue();
                        String str2 = (String) this.passField.getValue();
                        String str3 = (String) this.dataField.getValue();
                        // Limits are counted in UTF-8 bytes, not characters. user must be
                        // non-empty and at most 255 bytes, so 128 copies of é (2 bytes each, 256
                        // in all) fail. pass may be empty but must be at most 255 bytes, and data
                        // must be non-empty and at most 8192 bytes.
                        if (str.length() > 0) {
                            Charset charset = kotlin.text.Charsets.UTF_8;
                            byte[] bytes = str.getBytes(charset);
                            bytes.getClass();
                            if (bytes.length <= 255) {
                                byte[] bytes2 = str2.getBytes(charset);
                                bytes2.getClass();
                                if (bytes2.length <= 255 && str3.length() > 0) {
                                    byte[] bytes3 = str3.getBytes(charset);
                                    bytes3.getClass();
                                    if (bytes3.length <= 8192) {
                                        List<String> values = ActivityContract.listOf(new String[]{str, str2, str3});
                                        if (values.isEmpty()) {
                                            break credentialsValid;
                                        }
                                        // Credentials must not contain NUL characters
                                        Iterator<String> iterator = values.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break credentialsValid;
                                            }
                                        } while (!StringUtils.containsChar(iterator.next(), '\0'));
                                    }
                                }
                            }
                        }
                        // Any failed credential limit, or any value containing a NUL, ends here
                        // with network_login_failed.
                        error = R.string.network_login_failed;
                        break result;
                    }
                }
                // Reached when every check passes, including the case where requiresAuth is false
                // and the credentials are never checked.
                error = null;
            } else {
                error = R.string.network_location_invalid;
            }
        }
        // errorField receives null on success, which replaces any earlier error; a non-null value
        // read back stops the save.
        this.errorField.setValue(error);
        if (((Integer) this.errorField.getValue()) != null) {
            return Unit.INSTANCE;
        }
        // Data and key are converted to bytes before their fields are cleared below, so the later
        // tasks still receive the values that were entered.
        String str5 = (String) this.dataField.getValue();
        Charset charset2 = kotlin.text.Charsets.UTF_8;
        byte[] bytes4 = str5.getBytes(charset2);
        bytes4.getClass();
        byte[] bytes5 = ((String) this.keyField.getValue()).getBytes(charset2);
        bytes5.getClass();
        String text = (String) this.textField.getValue();
        StringBuilder sb = new StringBuilder();
        // Whitespace is removed everywhere, not just at the ends: "ab cd\n12" becomes "abcd12".
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (!CoreChecks.isWhitespace(charAt)) {
                sb.append(charAt);
            }
        }
        String compactText = sb.toString();
        // These three fields are emptied before the mode switch, so they stay cleared even when a
        // branch below fails its null checks.
        this.dataField.setValue("");
        this.keyField.setValue("");
        this.textField.setValue("");
        // The mode is chosen by ordinal 0 to 3; any other ordinal calls failNoBranch.
        int ordinal = this.saveMode.ordinal();
        if (ordinal == 0) {
            // The shared runner state is reset before the same state object is handed to
            // submitConnectTask.
            this.state.started.set(false);
            this.state.activeFlag.setValue(Boolean.TRUE);
            this.state.pendingValue.setValue(null);
            if (address != null) {
                // Mode 0 is the only path that accepts a null config, and the only one that passes
                // the flagField value through.
                NetworkLocationStore.submitConnectTask(this.config, label, address, (String) this.hostField.getValue(), (String) this.portField.getValue(), (String) this.userField.getValue(), (String) this.passField.getValue(), bytes4, bytes5, compactText, (Boolean) this.flagField.getValue(), this.nonceSource.minutes(), this.state, this.scope);
                return Unit.INSTANCE;
            }
            ArgumentChecks.failArgument("Required value was null.");
            return null;
        } else if (ordinal == 1) {
            NetworkLocationStore.setUiState(null);
            if (this.config != null) {
                if (address != null) {
                    // Modes 1 and 2 make a copy of config, passing the new address, and hand that
                    // copy's volumeId, converted from hex, to a NetworkVerifyTask.
                    NetworkState updated = NetworkState.copy$default(this.config, null, address, null, null, 0L, 0, 251);
                    String str6 = (String) this.userField.getValue();
                    String str7 = (String) this.passField.getValue();
                    byte[] hexBytes = NetworkLocationStore.hexToBytes(updated.volumeId);
                    // Mode 1 passes user, pass, then compactText, with kind byte 0. Mode 2 below
                    // passes compactText before user and pass and uses kind byte 1, so the
                    // argument order must stay matched to each kind.
                    AppHolder.executor.execute(new NetworkVerifyTask(bytes4, bytes5, hexBytes, updated, str6, str7, compactText, (byte) 0));
                    return Unit.INSTANCE;
                }
                ArgumentChecks.failArgument("Required value was null.");
                return null;
            }
            ArgumentChecks.failArgument("Required value was null.");
            return null;
        } else if (ordinal == 2) {
            NetworkLocationStore.setUiState(null);
            if (this.config != null) {
                if (address != null) {
                    NetworkState updated2 = NetworkState.copy$default(this.config, null, address, null, null, 0L, 0, 251);
                    String str8 = (String) this.userField.getValue();
                    String str9 = (String) this.passField.getValue();
                    byte[] hexBytes2 = NetworkLocationStore.hexToBytes(updated2.volumeId);
                    AppHolder.executor.execute(new NetworkVerifyTask(bytes4, bytes5, hexBytes2, updated2, compactText, str8, str9, (byte) 1));
                    return Unit.INSTANCE;
                }
                ArgumentChecks.failArgument("Required value was null.");
                return null;
            }
            ArgumentChecks.failArgument("Required value was null.");
            return null;
        } else if (ordinal == 3) {
            // With removeOnly, mode 3 resets the runner and submits a connect task for the
            // existing config, with the flag argument fixed at false instead of taken from
            // flagField.
            if (this.removeOnly) {
                this.state.started.set(false);
                this.state.activeFlag.setValue(Boolean.TRUE);
                this.state.pendingValue.setValue(null);
                if (this.config != null) {
                    if (address != null) {
                        NetworkLocationStore.submitConnectTask(this.config, label, address, (String) this.hostField.getValue(), (String) this.portField.getValue(), (String) this.userField.getValue(), (String) this.passField.getValue(), bytes4, bytes5, compactText, false, this.nonceSource.minutes(), this.state, this.scope);
                        return Unit.INSTANCE;
                    }
                    ArgumentChecks.failArgument("Required value was null.");
                    return null;
                }
                ArgumentChecks.failArgument("Required value was null.");
                return null;
            }
            NetworkLocationStore.setUiState(null);
            if (this.config == null) {
                ArgumentChecks.failArgument("Required value was null.");
                return null;
            }
            // Without removeOnly, mode 3 rewrites the saved list. Only the entry whose id equals
            // config.id is replaced, by a copy carrying the new label and the current minutes
            // value; every other entry keeps its position.
            int nextValue = this.nonceSource.minutes();
            try {
                List<NetworkState> locations = NetworkLocationStore.getLocations();
                ArrayList arrayList = new ArrayList(CollectionUtilExt.capacityFor(locations, 10));
                for (NetworkState location : locations) {
                    if (CoreChecks.equal(location.id, this.config.id)) {
                        location = NetworkState.copy$default(location, label, null, null, null, 0L, nextValue, 125);
                    }
                    arrayList.add(location);
                }
                NetworkLocationStore.saveLocations(arrayList, null);
            } catch (Exception exception) {
                Dispatcher notifier = Dispatcher.INSTANCE;
                Context context = NetworkLocationStore.appContext;
                if (context == null) {
                    CoreChecks.failMissing("app");
                    throw null;
                }
                Dispatcher.showMessage(context.getString(R.string.network_save_failed));
            }
            // Unit is returned after mode 3 whether or not the save succeeded.
            return Unit.INSTANCE;
        } else {
            ArgumentChecks.failNoBranch();
            return null;
        }
    }
}
