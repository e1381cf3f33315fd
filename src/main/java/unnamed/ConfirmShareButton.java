/*
 * One class serves both the save button and the confirmation dialog's button; the public
 * constructor used sets the confirm flag. As Function2 it composes the dialog's message and a
 * button whose click target is the object itself. As Task it is that click: the save button in
 * SHARE mode only raises the confirming flag. Every other click clears that flag and hands all
 * holders, with confirm, to SharingActivity.prepareShare.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.SharingActivity;

import kotlinx.coroutines.CoroutineScope;

/**
 * The sharing screen's save action and the confirmation dialog's button. Saving an envelope
 * (SHARE) first asks for confirmation; the other modes start at once. Confirming starts the job
 * with creation allowed, so this device may replace an unreadable sharing identity.
 */
public final class ConfirmShareButton implements kotlin.jvm.functions.Function2, Task {
    /**
     * True only for the dialog's button; it is fixed by which public constructor is called.
     */
    public final boolean confirm;
    public final MutableContent mode;
    public final MutableContent folder;
    public final MutableContent name;
    public final MutableContent entry;
    public final MutableContent file;
    public final MutableContent recipients;
    public final MutableContent passphrase;
    public final Context context;
    public final SharingActivity activity;
    public final MutableContent message;
    public final CoroutineScope scope;
    public final MutableContent busy;
    /**
     * Set TRUE to ask for confirmation and FALSE just before a job starts.
     */
    public final MutableContent confirming;

    /** The confirmation dialog's button. */
    public ConfirmShareButton(MutableContent confirming, MutableContent mode, MutableContent folder, MutableContent name, MutableContent entry,
            MutableContent file, MutableContent recipients, MutableContent passphrase, Context context, SharingActivity activity,
            MutableContent message, CoroutineScope scope, MutableContent busy) {
        // The two public overloads differ only in argument position: here confirming comes first
        // and Context is ninth. Reordering a call's arguments silently selects the other role.
        this(true, mode, folder, name, entry, file, recipients, passphrase, context, activity, message, scope, busy, confirming);
    }

    /** The screen's save button. */
    public ConfirmShareButton(MutableContent mode, MutableContent folder, MutableContent name, MutableContent entry, MutableContent file,
            MutableContent recipients, MutableContent passphrase, Context context, SharingActivity activity, MutableContent message,
            CoroutineScope scope, MutableContent busy, MutableContent confirming) {
        this(false, mode, folder, name, entry, file, recipients, passphrase, context, activity, message, scope, busy, confirming);
    }

    private ConfirmShareButton(boolean confirm, MutableContent mode, MutableContent folder, MutableContent name, MutableContent entry,
            MutableContent file, MutableContent recipients, MutableContent passphrase, Context context, SharingActivity activity,
            MutableContent message, CoroutineScope scope, MutableContent busy, MutableContent confirming) {
        this.confirm = confirm;
        this.mode = mode;
        this.folder = folder;
        this.name = name;
        this.entry = entry;
        this.file = file;
        this.recipients = recipients;
        this.passphrase = passphrase;
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.scope = scope;
        this.busy = busy;
        this.confirming = confirming;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // DEVICE mode asks about a new identity; every other mode uses the share wording.
        boolean device = this.mode.getValue() == ShareItem.DEVICE;
        // The recipients value must be a non-null Set outside DEVICE mode; for example, a set of 3
        // reads "for 3 recipient(s)".
        SharingSlots.text(device ? "Create a new sharing identity for this device? Envelopes sealed for the old one can no longer be opened here."
                : "Seal this container's keyfile for " + ((java.util.Set) this.recipients.getValue()).size()
                        + " recipient(s)? Each of them can open the container with its passphrase.", composer);
        // The button's click runs this object's no-argument invoke and is disabled while busy.
        UiKit.textButton(this, null, !SharingActivity.isBusy(this.busy), null, null, null,
                SharingSlots.label(device ? "Create new identity" : "Share"), composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Only the save button in SHARE mode stops here; the dialog's instance has confirm set, so
        // a confirmed share is never asked again.
        if (!this.confirm && this.mode.getValue() == ShareItem.SHARE) {
            this.confirming.setValue(Boolean.TRUE);
            return kotlin.Unit.INSTANCE;
        }
        this.confirming.setValue(Boolean.FALSE);
        // confirm is passed through, so a direct start from the save button (non-SHARE modes) and
        // a start from the dialog differ only in this flag.
        SharingActivity.prepareShare(this.mode, this.folder, this.name, this.entry, this.file, this.recipients, this.passphrase, this.context,
                this.activity, this.message, this.scope, this.busy, this.confirming, this.confirm);
        return kotlin.Unit.INSTANCE;
    }
}
