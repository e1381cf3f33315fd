/*
 * Checks a network form held in EditableState fields and, when every check passes, saves it in one
 * of four ways chosen by the ordinal of saveMode. The checks run in order: label, then location,
 * then the optional login fields. The first failure writes a string resource id into errorResult,
 * so a null there means success. On success, three fields are turned into bytes or a stripped
 * string and cleared before any save step begins. Ordinal 0, and 3 with forceSave, connect and
 * save through NetworkRepository with the shared NetworkFormState; 1 and 2 hand a credential
 * update to a background executor; 3 without forceSave only renames the stored entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import com.valsara.android.pro.dev.R;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkSettingsTask implements SaveAction {
    public final SaveMode saveMode;
    public final boolean forceSave;

    public final EditableState ssidInput;
    public final EditableState hostInput;
    public final EditableState portInput;
    public final EditableState usernameInput;
    public final EditableState passwordInput;
    public final EditableState loginValue1;
    public final EditableState loginValue2;
    public final EditableState loginValue3;
    public final EditableState errorResult;
    public final EditableState bytesField1;
    public final EditableState bytesField2;
    public final EditableState encryptedFlag;
    public final NetworkConfig config;
    public final boolean requiresAuth;
    public final NetworkFormState stateHolder;
    public final ReplyParser scope;
    public final IntState settingsProvider;

    /**
     * Parameter names differ from the fields they fill: encryptedFlag goes to errorResult,
     * parcelUuid to encryptedFlag, binderUuid to saveMode, ownerUid to stateHolder, scope to
     * config and rootComposite to scope, so follow the assignments when adding or reordering
     * arguments.
     */
    public NetworkSettingsTask(ReplyParser rootComposite, EditableState localIp, EditableState inputPort, EditableState gatewayPort, EditableState localPort, EditableState password, EditableState loginValue1, EditableState loginValue2, EditableState loginValue3, EditableState encryptedFlag, EditableState bytesField1, EditableState bytesField2, EditableState parcelUuid, SaveMode binderUuid, NetworkFormState ownerUid, NetworkConfig scope, IntState action, boolean context, boolean wifiBuilder) {
        this.config = scope;
        this.requiresAuth = context;
        this.saveMode = binderUuid;
        this.stateHolder = ownerUid;
        this.scope = rootComposite;
        this.forceSave = wifiBuilder;
        this.ssidInput = localIp;
        this.hostInput = inputPort;
        this.portInput = gatewayPort;
        this.usernameInput = localPort;
        this.passwordInput = password;
        this.loginValue1 = loginValue1;
        this.loginValue2 = loginValue2;
        this.loginValue3 = loginValue3;
        this.errorResult = encryptedFlag;
        this.bytesField1 = bytesField1;
        this.bytesField2 = bytesField2;
        this.encryptedFlag = parcelUuid;
        this.settingsProvider = action;
    }

    @Override
    public final Object saveNetwork() {
        try {
            NetworkFormState formState = this.stateHolder;
            StateValue message = formState.message;
            StateValue busy = formState.busy;
            AtomicBoolean stopped = formState.stopped;
            String label = TextOps.trim((String) this.ssidInput.getValue()).toString();
            NetworkRepository repository = NetworkRepository.INSTANCE;
            // Host and port are trimmed before the location is built; a null result fails the
            // location check below with network_location_invalid.
            String location = NetworkRepository.buildLocation(TextOps.trim((String) this.hostInput.getValue()).toString(), TextOps.trim((String) this.portInput.getValue()).toString());
            NetworkConfig config = this.config;
            Integer error;
            check: {
                labelOk: {
                    // The label is checked only for a new network (config null) or when the label
                    // differs from the saved name, so keeping the old name skips the duplicate
                    // search.
                    if (config == null || !Intrinsics.areEqual(label, config.name)) {
                        // currentId lets the search skip this network's own stored entry, so it
                        // never counts as a duplicate of itself.
                        String currentId = config != null ? config.id : null;
                        IdGenerator rules = IdGenerator.INSTANCE;
                        // A changed label must be valid and not used by another saved network
                        if (IdGenerator.isValid(label)) {
                            List list = NetworkRepository.loadConfigs();
                            // An empty saved list accepts the label at once.
                            if (list != null && list.isEmpty()) {
                                break labelOk;
                            }
                            Iterator iterator = list.iterator();
                            NetworkConfig other;
                            // The loop skips entries with this network's id and stops at the first
                            // other entry whose normalized name equals the normalized label, which
                            // falls through to network_label_invalid; reaching the end of the list
                            // accepts the label through break labelOk.
                            do {
                                if (!iterator.hasNext()) {
                                    break labelOk;
                                }
                                other = (NetworkConfig) iterator.next();
                            } while (Intrinsics.areEqual(other.id, currentId) || !LabelNormalizer.normalize(other.name).equals(LabelNormalizer.normalize(label)));
                        }
                        // Reached both for a label that fails IdGenerator.isValid and for one
                        // already used by another network.
                        error = R.string.network_label_invalid;
                        break check;
                    }
                }
                // The location is checked together with the username and password fields, not on
                // its own.
                if (location != null && NetworkRepository.isLocationValid(location, (String) this.usernameInput.getValue(), (String) this.passwordInput.getValue())) {
                    loginCheck: {
                        if (this.requiresAuth) {
                            String value = (String) this.loginValue1.getValue();
                            String value1 = (String) this.loginValue2.getValue();
                            String value2 = (String) this.loginValue3.getValue();
                            // Login fields must be non-empty, within size limits and free of NUL characters
                            if (value.length() > 0) {
                                Charset charset = Encodings.DEFAULT;
                                byte[] bytes = value.getBytes(charset);
                                // Limits are counted in bytes of Encodings.DEFAULT, not
                                // characters: the first two values may be at most 255 bytes each
                                // and the third at most 8192. The second value may be empty; the
                                // first and third may not.
                                if (bytes.length <= 255) {
                                    byte[] bytes1 = value1.getBytes(charset);
                                    if (bytes1.length <= 255 && value2.length() > 0) {
                                        byte[] bytes2 = value2.getBytes(charset);
                                        if (bytes2.length <= 8192) {
                                            List list = ArrayHelpers.toList(new String[]{value, value1, value2});
                                            if (list.isEmpty()) {
                                                break loginCheck;
                                            }
                                            Iterator iterator = list.iterator();
                                            // The loop leaves through break loginCheck only when
                                            // no value contains a NUL character; one NUL anywhere
                                            // falls through to network_login_failed.
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break loginCheck;
                                                }
                                            } while (!TextOps.contains((String) iterator.next(), '\0'));
                                        }
                                    }
                                }
                            }
                            error = R.string.network_login_failed;
                            break check;
                        }
                    }
                    // A null error means every check passed, which includes the case where
                    // requiresAuth is false and the login fields are not looked at.
                    error = null;
                } else {
                    error = R.string.network_location_invalid;
                }
            }
            this.errorResult.setValue(error);
            // The error is read back from errorResult, and the save steps run only when that value
            // is null.
            Integer value = (Integer) this.errorResult.getValue();
            Unit done = Unit.INSTANCE;
            if (value == null) {
                // loginValue3 and bytesField1 are taken as bytes, and bytesField2 has all
                // whitespace removed, so "ab cd\n" becomes "abcd".
                String loginText = (String) this.loginValue3.getValue();
                Charset charset = Encodings.DEFAULT;
                byte[] bytes = loginText.getBytes(charset);
                byte[] bytes1 = ((String) this.bytesField1.getValue()).getBytes(charset);
                String rawText = (String) this.bytesField2.getValue();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < rawText.length(); i++) {
                    char charAt = rawText.charAt(i);
                    if (!Checks.isWhitespace(charAt)) {
                        builder.append(charAt);
                    }
                }
                String stripped = builder.toString();
                // The three fields are cleared only after their values have been captured, so the
                // save steps below use the captured copies while the form no longer holds them.
                this.loginValue3.setValue("");
                this.bytesField1.setValue("");
                this.bytesField2.setValue("");
                int ordinal = this.saveMode.ordinal();
                ReplyParser scope = this.scope;
                IntState settingsProvider = this.settingsProvider;
                if (ordinal == 0) {
                    // stopped is reset, busy is set and message cleared before connectAndSave,
                    // which receives the same formState and scope.
                    stopped.set(false);
                    busy.setValue(Boolean.TRUE);
                    message.setValue(null);
                    if (location != null) {
                        NetworkRepository.connectAndSave(config, label, location, (String) this.usernameInput.getValue(), (String) this.passwordInput.getValue(), (String) this.loginValue1.getValue(),
                                (String) this.loginValue2.getValue(), bytes, bytes1, stripped, (Boolean) this.encryptedFlag.getValue(), settingsProvider.getInt(), formState, scope);
                        return done;
                    }
                    Errors.fail("Required value was null.");
                    return null;
                }
                if (ordinal == 1) {
                    NetworkRepository.clearPending(null);
                    if (config != null) {
                        if (location != null) {
                            // updated is a copy of config with the new location; its secretId
                            // loads the stored secret that goes with the new byte values into the
                            // task.
                            NetworkConfig updated = NetworkConfig.copy(config, null, location, null, null, 0L, 0, 251);
                            String value3 = (String) this.loginValue1.getValue();
                            String value4 = (String) this.loginValue2.getValue();
                            byte[] secret = NetworkRepository.loadSecret(updated.secretId);
                            // The task runs on AppHolder.executor, so saveNetwork returns before
                            // the credential update finishes.
                            AppHolder.executor.execute(new CredentialUpdateTask(bytes, bytes1, secret, updated, value3, value4, stripped, (byte) 0));
                            return done;
                        }
                        Errors.fail("Required value was null.");
                        return null;
                    }
                    Errors.fail("Required value was null.");
                    return null;
                }
                if (ordinal == 2) {
                    NetworkRepository.clearPending(null);
                    if (config != null) {
                        if (location != null) {
                            NetworkConfig updated = NetworkConfig.copy(config, null, location, null, null, 0L, 0, 251);
                            String value3 = (String) this.loginValue1.getValue();
                            String value4 = (String) this.loginValue2.getValue();
                            byte[] secret = NetworkRepository.loadSecret(updated.secretId);
                            // Same as ordinal 1, except stripped is passed before the two login
                            // values and the mode byte is 1.
                            AppHolder.executor.execute(new CredentialUpdateTask(bytes, bytes1, secret, updated, stripped, value3, value4, (byte) 1));
                            return done;
                        }
                        Errors.fail("Required value was null.");
                        return null;
                    }
                    Errors.fail("Required value was null.");
                    return null;
                }
                // Any ordinal beyond 3 ends in noBranchMatched.
                if (ordinal != 3) {
                    ControlFlow.noBranchMatched();
                    return null;
                }
                // With forceSave, ordinal 3 connects and saves like ordinal 0, but it requires an
                // existing config and passes false instead of the encryptedFlag value.
                if (this.forceSave) {
                    stopped.set(false);
                    busy.setValue(Boolean.TRUE);
                    message.setValue(null);
                    if (config != null) {
                        if (location != null) {
                            NetworkRepository.connectAndSave(config, label, location, (String) this.usernameInput.getValue(), (String) this.passwordInput.getValue(), (String) this.loginValue1.getValue(),
                                    (String) this.loginValue2.getValue(), bytes, bytes1, stripped, false, settingsProvider.getInt(), formState, scope);
                            return done;
                        }
                        Errors.fail("Required value was null.");
                        return null;
                    }
                    Errors.fail("Required value was null.");
                    return null;
                }
                // Without forceSave, only the stored label and count of the existing network
                // change; nothing connects.
                NetworkRepository.clearPending(null);
                if (config == null) {
                    Errors.fail("Required value was null.");
                    return null;
                }
                // The count is read before the list is loaded and is stored into the renamed copy
                // together with the label.
                int count = settingsProvider.getInt();
                try {
                    // Rename the matching saved network and store the list again
                    Iterable iterable = NetworkRepository.loadConfigs();
                    ArrayList list = new ArrayList<>(IterableHelpers.sizeOrDefault(iterable, 10));
                    for (NetworkConfig item : (Iterable<NetworkConfig>) iterable) {
                        if (Intrinsics.areEqual(item.id, config.id)) {
                            // Only the entry whose id matches config is replaced; every other
                            // entry is kept unchanged and in its original order.
                            item = NetworkConfig.copy(item, label, null, null, null, 0L, count, 125);
                        }
                        list.add(item);
                    }
                    NetworkRepository.saveConfigs(list, null);
                } catch (Exception e) {
                    Dispatcher messages = Dispatcher.INSTANCE;
                    Context app = NetworkRepository.app;
                    if (app == null) {
                        Checks.throwUninitialized("app");
                        throw null;
                    }
                    Dispatcher.showMessage(app.getString(R.string.network_save_failed));
                }
            }
            return done;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Because T is inferred as an unchecked type at the call site, checked throwables escape
     * without being wrapped; the method never returns normally, and its RuntimeException return
     * type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
