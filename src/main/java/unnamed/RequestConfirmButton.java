/*
 * Shows an Add button whose job saves the pending request's public key, adds its fingerprint to
 * the known list and selects it. The object is both the Compose content (two arguments) and a Task
 * (no arguments), and the content passes itself to UiKit.textButton.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.valsara.android.SharingActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The add-recipient dialog's button: keeps the public key in the "sharing-recipients"
 * preferences under its fingerprint, lists it and selects it.
 */
public final class RequestConfirmButton implements kotlin.jvm.functions.Function2, Task {
    public final CoroutineScope scope;
    public final MutableContent pending;
    public final MutableContent fingerprints;
    public final MutableContent recipients;
    public final MutableContent busy;
    public final MutableContent message;
    public final MutableContent mode;
    public final MutableContent confirming;
    public final ShareRequest request;
    public final Context context;

    public RequestConfirmButton(CoroutineScope scope, MutableContent pending, MutableContent fingerprints, MutableContent recipients,
            MutableContent busy, MutableContent message, MutableContent mode, MutableContent confirming, ShareRequest request, Context context) {
        this.scope = scope;
        this.pending = pending;
        this.fingerprints = fingerprints;
        this.recipients = recipients;
        this.busy = busy;
        this.message = message;
        this.mode = mode;
        this.confirming = confirming;
        this.request = request;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The button is enabled only while SharingActivity.isBusy reports the busy state as not
        // busy.
        UiKit.textButton(this, null, !SharingActivity.isBusy(this.busy), null, null, null, SharingSlots.label("Add"), composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The job stores, lists and selects the recipient in that order; a failed save throws
        // before the list or selection changes.
        SharingActivity.startSharingJob(this.scope, this.busy, this.message, this.context, this.mode, this.confirming, (Function1) continuation -> {
            String fingerprint = this.request.fingerprint;
            // commit writes synchronously and answers false on failure; the key is kept as Base64
            // without line breaks under its fingerprint, so the same fingerprint added again
            // replaces its key.
            if (!this.context.getSharedPreferences("sharing-recipients", 0).edit()
                    .putString(fingerprint, Base64.encodeToString(this.request.publicKey, Base64.NO_WRAP)).commit()) {
                throw new IllegalStateException("The recipient could not be saved.");
            }
            List known = (List) this.fingerprints.getValue();
            // Appending only when absent keeps a second copy of this fingerprint out of the known
            // list.
            if (!known.contains(fingerprint)) {
                this.fingerprints.setValue(CollectionUtil.plusOne(known, fingerprint));
            }
            // A fresh set is stored so the change arrives as a new value, as in RecipientToggle.
            LinkedHashSet chosen = new LinkedHashSet((Set) this.recipients.getValue());
            chosen.add(fingerprint);
            this.recipients.setValue(chosen);
            // pending is cleared only after every step above succeeded.
            this.pending.setValue(null);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
