/*
 * Builds MainActivity's main screen as nested widget calls into one ChangedContext. invoke lays
 * out a column: the menu button with its dropdown, then status, library, network, pending,
 * messages and dialog. Each part reads shared state anew on every composition: AppHolder's lock
 * status and progress, LibraryStore's entries, the activity's view model and the Dispatcher's
 * current request and message. Their buttons change that state or hand work to AppHolder.executor.
 * The password, label and menu fields are live values shared by all dialogs. A button that opens a
 * create, copy or manage dialog sets label first, and password is cleared whenever no request is
 * shown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.valsara.android.MainActivity;
import com.valsara.android.SharingActivity;
import com.valsara.android.pro.dev.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the app's screens; tag 6 is MainActivity's main screen: the session state
 * and the running job, the library (or the open container), the network locations, files waiting
 * to be added, the message for the user and the dialog for the Dispatcher's current request.
 */
public final class ContentRoot implements Function2 {
    /** One piece of a screen, composed into c. */
    public interface Part {
        /**
         * Lets each screen section be a one-argument lambda or method reference; lambda() wraps it
         * into the two-argument form that Widgets takes and ignores the changed flags.
         */
        void compose(ChangedContext c);
    }

    public final MainActivity activity;
    public final byte tag;
    /** The password typed into the open dialog; cleared whenever the dialog goes away. */
    public final LiveValue password = LiveValueFactory.create("");
    /** The label typed into a dialog; Manage sets the entry's, the other dialogs null (none typed). */
    public final LiveValue label = LiveValueFactory.create(null);
    /**
     * Held on this instance so the same Sheet reaches the entry dialog's DispatchLambda (kind 11)
     * in every composition.
     */
    public final Sheet sheet = new Sheet();
    /** The launcher menu is expanded. */
    public final LiveValue menu = LiveValueFactory.create(Boolean.FALSE);

    public ContentRoot(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ChangedContext c = (ChangedContext) composer;
        // Seven parts in order. Method references such as this::status fit Part because each takes
        // just the ChangedContext.
        column(c, x -> {
            button(x, this.activity.getString(R.string.main_menu), true, new ToggleAction(this.menu, (byte) 5));
            // The dropdown is expanded only while menu holds TRUE. Its dismiss action is
            // ToggleAction kind 6 on the same value, and its items come from
            // LauncherContentLambda, which also gets menu.
            Menus.dropdown(this.menu.getValue() == Boolean.TRUE, new ToggleAction(this.menu, (byte) 6), null, 0L, null, null, null, 0L, 0.0F,
                    new LauncherContentLambda(true, this.activity, this.menu), x, 0);
        }, this::status, this::library, this::network, this::pending, this::messages, this::dialog);
        return Unit.INSTANCE;
    }

    public final void status(ChangedContext c) {
        MainActivity a = this.activity;
        // The lock state picks one of three shapes. Open with a volume shows the volume. Locked
        // shows the locked text. Anything else shows unlocking or the job text, so Open with a
        // null volume also falls to the job text.
        LockStatus status = AppHolder.lockStatus();
        if (status.state == LockState.Open && status.volume != null) {
            OpenVolume volume = status.volume;
            text(c, a.getString(R.string.main_open_volume, volume.label));
            if (volume.readOnly) {
                text(c, a.getString(R.string.main_read_only));
            }
            row(c, x -> button(x, a.getString(R.string.lock), true, () -> {
                        // Locking runs on the app executor rather than the composing thread, and
                        // its argument is null.
                        AppHolder.executor.execute(() -> AppHolder.INSTANCE.lock(null));
                        return Unit.INSTANCE;
                    }),
                    x -> new DispatchLambda(EqualityPolicy.Policy1, a, status, 0).invoke(x, 0),
                    x -> new SwitchLambda(a, !volume.readOnly && !a.viewModel().isBusy(), (byte) 1).invoke(new ReceiverType(), x, 0));
        } else if (status.state == LockState.Locked) {
            text(c, a.getString(R.string.main_locked));
        } else {
            text(c, a.getString(status.state == LockState.Unlocking ? R.string.unlocking : R.string.notification_job));
        }
        // The progress block shows when a job reports progress, or when the state is Working
        // before any progress arrives; in that case the bar gets null as its value.
        ByteArrayHolder progress = (ByteArrayHolder) AppHolder.progress.getValue();
        if (progress != null || status.state == LockState.Working) {
            if (progress != null && progress.first != null) {
                text(c, (String) progress.first);
            }
            Widgets.leaf(c, "progress", null, null, true, progress != null ? progress.second : null, null);
            // Cancel stays enabled until a cancel has been requested, so it cannot be pressed
            // twice for one job.
            button(c, a.getString(R.string.cancel), !AppHolder.INSTANCE.jobCancelled(), () -> {
                AppHolder.INSTANCE.cancelJob();
                return Unit.INSTANCE;
            });
        }
    }

    public final void library(ChangedContext c) {
        MainActivity a = this.activity;
        // The library appears only while Locked; an open volume or a running job hides this whole
        // part.
        if (AppHolder.lockStatus().state != LockState.Locked) {
            return;
        }
        if (LibraryStore.isBusy()) {
            text(c, a.getString(R.string.main_library_scanning));
            return;
        }
        List entries = LibraryStore.getLibrary();
        // An empty library still goes on to the create, import and sharing buttons below; only the
        // entry rows are missing.
        if (entries.isEmpty()) {
            text(c, a.getString(R.string.main_library_empty));
        }
        // Read once here and shared by every row, rather than read again for each entry.
        LockStatus status = AppHolder.lockStatus();
        for (Object item : entries) {
            Certificate entry = (Certificate) item;
            // One row per entry: DispatchLambda kinds 7 and 9 for the entry itself, an export
            // button whose task (kind 16) carries a new OpenRequest for the entry, and kind 8 fed
            // with the entry's ContainerMode from getEntryState.
            row(c, x -> new DispatchLambda(a, entry, status, 0, (byte) 7).invoke(x, 0),
                    x -> new DispatchLambda(a, entry, this.label, (byte) 9).invoke(x, 0),
                    x -> button(x, a.getString(R.string.main_export), true, new MainActionTask(a, (Task) () -> Unit.INSTANCE, new OpenRequest(entry, false, a.ownerToken, false, 0), (byte) 16)),
                    x -> new DispatchLambda(a, entry, LibraryStore.INSTANCE.getEntryState(a, entry), 0, (byte) 8).invoke(x, 0));
        }
        if (LibraryStore.readOnlyFlag.getValue() == Boolean.TRUE) {
            text(c, a.getString(R.string.read_only_hint));
        }
        // Enabled only when MainActivity.canAcceptIncoming allows it. Setting label to null makes
        // createDialog start from an empty typed label.
        button(c, a.getString(R.string.main_create), MainActivity.canAcceptIncoming(), () -> {
            this.label.setValue(null);
            Dispatcher.INSTANCE.setCurrent(new CreateRequest());
            return Unit.INSTANCE;
        });
        row(c, x -> button(x, a.getString(R.string.main_import), true, () -> {
                    a.openDocumentLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*"));
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.main_backup), !entries.isEmpty(), () -> {
                    a.backupLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.main_veracrypt), true, () -> {
                    a.restoreLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*"));
                    return Unit.INSTANCE;
                }));
        // The same switch as the status part, enabled here only while the view model is not busy,
        // since no volume is open in this state.
        row(c, x -> new SwitchLambda(a, !a.viewModel().isBusy(), (byte) 1).invoke(new ReceiverType(), x, 0),
                x -> button(x, a.getString(R.string.main_share_keyfile), true, () -> {
                    a.startActivity(new Intent(a, SharingActivity.class));
                    return Unit.INSTANCE;
                }));
        transfers(c);
    }

    /** The saved network locations (each a card with its actions), the button to add one, and the location dialogs. */
    public final void network(ChangedContext c) {
        NetworkLocationStore store = NetworkLocationStore.INSTANCE;
        LockStatus status = AppHolder.lockStatus();
        // Every saved location gets its card regardless of lock state; the store draws it using
        // the same status.
        for (Object item : NetworkLocationStore.getLocations()) {
            store.renderLocationItem(this.activity, (NetworkState) item, status, c, 0);
        }
        // These two always run after the cards, whatever the number of locations; the store
        // decides what they show.
        store.renderEmptyState(0, c);
        store.renderState(0, c);
    }

    /** Files handed in by other apps: import as a container while locked, or add to the open one. */
    public final void pending(ChangedContext c) {
        MainActivity a = this.activity;
        ActivityState2 model = a.viewModel();
        List uris = model.pendingUris();
        Object error = model.error.getValue();
        // The view model's error text, when set, comes before everything else in this part.
        if (error != null) {
            text(c, (String) error);
        }
        Object message = model.message.getValue();
        Progress copy = model.currentCopy();
        // Copy progress and the view model's message share one DispatchLambda (kind 0), shown when
        // either is present.
        if (copy != null || message != null) {
            new DispatchLambda(copy, model, a, (byte) 0).invoke(c, 0);
        }
        FolderSummary summary = (FolderSummary) model.summary.getValue();
        if (summary != null) {
            text(c, a.getString(R.string.main_added_files, summary.saved, summary.failed, summary.uncertain, summary.notProcessed));
        }
        FolderResult folder = (FolderResult) model.folderResult.getValue();
        if (folder != null) {
            text(c, a.getString(R.string.main_added_folder, folder.saved, folder.fileCount, folder.state.name()));
        }
        LockStatus status = AppHolder.lockStatus();
        // Adding a folder needs an open, writable volume and a view model that is not busy.
        if (status.state == LockState.Open && status.volume != null && !status.volume.readOnly && !model.isBusy()) {
            button(c, a.getString(R.string.main_add_folder), true, () -> {
                MainActivity.launchPicker(a, () -> {
                    a.folderLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
        }
        // The action row appears only when files are waiting or a target folder is set; otherwise
        // the part ends after the summaries.
        if (uris.isEmpty() && model.targetFolder.getValue() == null) {
            return;
        }
        // With no files but a target folder, the folder text is shown instead of a file count.
        text(c, uris.isEmpty() ? a.getString(R.string.main_pending_folder) : a.getString(R.string.main_pending_files, uris.size()));
        ArrayList<Part> actions = new ArrayList<>();
        // Importing as a container is offered only while Locked and when the files were not picked
        // as a copy. The button is disabled while a copy runs; its second content item exists only
        // once a copy is in progress.
        if (status.state == LockState.Locked && !model.asCopy) {
            actions.add(x -> Widgets.group(x, "button", null, null, !((Boolean) model.copying.getValue()).booleanValue(), null, (Function0) () -> {
                a.retryAttachmentCopy();
                return Unit.INSTANCE;
            }, new Object[]{new AttachmentImportAction(copy), copy == null ? null : new AttachmentImportAction(copy, 0)}));
        }
        if (status.state == LockState.Open && status.volume != null && !status.volume.readOnly) {
            // entry is the open volume's own library entry and target is the currently selected
            // alias; find gives null for either when there is no match.
            Certificate entry = find(status.volume.entryId);
            Certificate target = find((String) model.selectedAlias.getValue());
            if (entry != null) {
                // A button named after the open container's entry, disabled once that entry is
                // already the selected alias.
                actions.add(x -> button(x, entry.label, !entry.id.equals(model.selectedAlias.getValue()), new MainActionTask(model, entry, LiveValueFactory.create(Boolean.TRUE))));
            }
            // Adding here needs a selected target that exists in the library and no copy already
            // running.
            actions.add(x -> button(x, a.getString(R.string.main_add_here), target != null && copy == null, new MainActionTask(target, model, a, (byte) 0)));
        }
        // Cancel is always offered; its task gets the current copy and message, either of which
        // may be null.
        actions.add(x -> button(x, a.getString(R.string.cancel), true, new MainActionTask(copy, model, message, (byte) 2)));
        row(c, actions.toArray(new Part[0]));
    }

    public final void messages(ChangedContext c) {
        // Only one message is shown at a time, as a snackbar.
        Object message = Dispatcher.message.getValue();
        if (message == null) {
            return;
        }
        String text = (String) message;
        Widgets.group(c, "snackbar", null, text, true, null, null, new Object[]{
                lambda(x -> text(x, text)),
                lambda(x -> button(x, this.activity.getString(R.string.close), true, () -> {
                    // Dismissal passes the text captured at composition, naming which message the
                    // close applies to.
                    Dispatcher.dismissMessage(text);
                    return Unit.INSTANCE;
                }))});
    }

    /** The dialog for the current request this activity may show. */
    public final void dialog(ChangedContext c) {
        MainActivity a = this.activity;
        // The request this activity may show; null when the Dispatcher has none for it.
        ActivityToken request = a.currentForegroundEntry();
        if (request == null) {
            // With no dialog on screen the typed password is dropped. It is written only when it
            // holds something, so an empty value is left untouched.
            if (!"".equals(this.password.getValue())) {
                this.password.setValue("");
            }
            return;
        }
        // One dismiss task (kind 21) serves every dialog below and receives the password value.
        Function0 dismiss = new MainActionTask(a, request, this.password, (byte) 21);
        if (request instanceof OpenRequest) {
            OpenRequest open = (OpenRequest) request;
            boolean locked = AppHolder.lockStatus().state == LockState.Locked;
            // save is TRUE for Unlock and save and FALSE for plain Unlock. Both read the same
            // typed password.
            Function1 unlock = save -> {
                // The bytes are taken first and the field emptied at once, so the typed text does
                // not stay in the live value while the unlock runs.
                byte[] secret = ((String) this.password.getValue()).getBytes(StandardCharsets.UTF_8);
                this.password.setValue("");
                android.content.Context context = a.getApplicationContext();
                // The KeyfileLoadTask reads the chosen keyfile (no second keyfile) and then calls
                // the key step below with its bytes. secret travels in the task's array of
                // secrets.
                runKeyfileTask(new KeyfileLoadTask((Uri) open.keyfile.getValue(), null, context.getString(R.string.unlocking), (Function2) (key, none) -> {
                    String keyfile = keyText((byte[]) key);
                    OpenVolume volume = AppHolder.INSTANCE.unlock(open.entry, secret, keyfile, false, null, null);
                    // The request is cleared only if it is still the current one, so a dialog
                    // opened meanwhile is not closed by a late unlock.
                    if (volume != null && Dispatcher.currentRequest() == open) {
                        Dispatcher.INSTANCE.setCurrent(null);
                    }
                    // The password is saved only after a successful unlock. A failed unlock never
                    // stores it, even with save TRUE.
                    if (volume != null && save == Boolean.TRUE) {
                        savePassword(context, open.entry, keyfile, secret);
                    }
                    // The step's Boolean result is whether a volume was opened.
                    return Boolean.valueOf(volume != null);
                }, context, null, new byte[][]{secret}, () -> Unit.INSTANCE));
                return Unit.INSTANCE;
            };
            // The lock status message is shown only while Locked and only when its active id is
            // this entry, so another entry's failure never appears here. A request's own
            // messageRes takes precedence over it.
            String failure = locked && open.entry.id.equals(AppHolder.lockStatus().activeId) ? AppHolder.lockStatus().message : null;
            alert(c, dismiss, open.entry.label, open.messageRes != 0 ? a.getString(open.messageRes) : failure,
                    x -> {
                        field(x, a.getString(R.string.main_password), this.password, locked, true);
                        keyfileRow(x, a, a.getString(R.string.main_keyfile), open.keyfile, locked, null, false);
                        // Both unlock buttons are disabled unless the library is Locked and a
                        // password has been typed; for example, an empty field keeps them off.
                        button(x, a.getString(R.string.main_unlock_save), locked && !"".equals(this.password.getValue()), () -> unlock.invoke(Boolean.TRUE));
                    },
                    x -> button(x, a.getString(R.string.main_unlock), locked && !"".equals(this.password.getValue()), () -> unlock.invoke(Boolean.FALSE)),
                    x -> button(x, a.getString(R.string.cancel), true, dismiss));
        } else if (request instanceof CreateRequest) {
            createDialog(c, (CreateRequest) request, dismiss);
        } else if (request instanceof SecurityRequest) {
            securityDialog(c, (SecurityRequest) request, dismiss);
        } else if (request instanceof EntryDialogState) {
            Certificate entry = ((EntryDialogState) request).entry;
            android.content.Context context = a.getApplicationContext();
            // The rename_failed text shows only when the request says the last rename failed.
            alert(c, dismiss, entry.label, ((EntryDialogState) request).failed ? a.getString(R.string.rename_failed) : null,
                    x -> {
                        field(x, a.getString(R.string.main_label), this.label, true, false);
                        new DispatchLambda(a, entry, this.sheet, 0, (byte) 11).invoke(x, 0);
                        // Delete is offered only while Locked. The request is cleared first, then
                        // DispatchTask kind 2 runs on the executor; a RuntimeException is logged
                        // and reported as setting_failed.
                        button(x, a.getString(R.string.main_delete), AppHolder.lockStatus().state == LockState.Locked, () -> {
                            Dispatcher.INSTANCE.setCurrent(null);
                            AppHolder.executor.execute(() -> {
                                try {
                                    new DispatchTask(context, entry, (byte) 2).invoke();
                                } catch (RuntimeException error) {
                                    android.util.Log.w("ValsaRa", "delete failed", error);
                                    Dispatcher.showMessage(context.getString(R.string.setting_failed));
                                }
                            });
                            return Unit.INSTANCE;
                        });
                        button(x, a.getString(R.string.main_change_password), AppHolder.lockStatus().state == LockState.Locked, () -> {
                            // The security dialog opens in upgrade mode when the entry's header
                            // reads as LEGACY.
                            Dispatcher.INSTANCE.setCurrent(new SecurityRequest(entry, LibraryStore.INSTANCE.getEntryState(context, entry) == ContainerMode.LEGACY));
                            return Unit.INSTANCE;
                        });
                    },
                    x -> new DispatchLambda(a, new OpenRequest(entry, false, a.ownerToken, false, 0), this.label, (byte) 10).invoke(x, 0),
                    x -> button(x, a.getString(R.string.close), true, dismiss));
        } else if (request instanceof PeerEditionInfo) {
            // This dialog uses ActivityCallback kind 9 as its dismiss action instead of the shared
            // task.
            alert(c, new ActivityCallback(a, (byte) 9), null, null,
                    x -> new ComposableAction(false, a.getString(R.string.peer_edition_name), a).invoke(x, Integer.valueOf(0)), null, null);
        } else if (request instanceof EncryptedCopyRequest) {
            copyDialog(c, (EncryptedCopyRequest) request, dismiss);
        } else if (request instanceof VeraCryptRequest) {
            veraCryptDialog(c, (VeraCryptRequest) request, dismiss);
        } else if (request instanceof ImportSource) {
            ImportSource source = (ImportSource) request;
            alert(c, dismiss, source.name, null, x -> new ComposableAction(true, a.getString(R.string.peer_edition_name), a).invoke(x, Integer.valueOf(0)),
                    x -> button(x, a.getString(R.string.main_import), true, () -> {
                        // The dialog is dismissed before DispatchTask kind 12 starts the import.
                        dismiss.invoke();
                        new DispatchTask(a, source, (byte) 12).invoke();
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.cancel), true, dismiss));
        } else if (request instanceof ExportFailedState) {
            // The export wrote part of the document before failing: the user may remove it (UriTask 2).
            alert(c, dismiss, null, a.getString(R.string.export_failed, ((ExportFailedState) request).uri.getLastPathSegment()), null,
                    x -> button(x, a.getString(R.string.main_delete), true, () -> {
                        new DispatchTask(a, request, (byte) 11).invoke();
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.close), true, dismiss));
        } else {
            // Any other request type is shown as its string with only a close button.
            alert(c, dismiss, null, String.valueOf(request), null, null, x -> button(x, a.getString(R.string.close), true, dismiss));
        }
    }

    /** Keeps the password of entry, sealed with the device key, as its saved password (location). */
    private static void savePassword(android.content.Context context, Certificate entry, String keyfile, byte[] secret) {
        try {
            // The sealed form produced by encryptEntry from the id, keyfile text and password is
            // stored through setEntryLabel.
            LibraryStore.INSTANCE.setEntryLabel(context, entry, SharingIdentityPolicy.encryptEntry(entry.id, keyfile, secret));
        } catch (Exception error) {
            // A failure here leaves the volume unlocked; it is reported only by a log line and the
            // setting_failed message.
            android.util.Log.w("ValsaRa", "password not saved", error);
            Dispatcher.showMessage(context.getString(R.string.setting_failed));
        }
    }

    /** A new container: label, password and size in MiB, made as the app's job (MainActionTask 14). */
    private void createDialog(ChangedContext c, CreateRequest request, Function0 dismiss) {
        MainActivity a = this.activity;
        // A null label (none typed yet) is treated as "".
        String typed = this.label.getValue() != null ? (String) this.label.getValue() : "";
        String pw = (String) this.password.getValue();
        long parsed;
        // Text that is not a number becomes -1, which fails the size check and keeps Create
        // disabled.
        try {
            parsed = Long.parseLong(((String) request.size.getValue()).trim());
        } catch (NumberFormatException bad) {
            parsed = -1L;
        }
        long mib = parsed;
        android.content.Context context = a.getApplicationContext();
        alert(c, dismiss, a.getString(R.string.main_create), null,
                x -> {
                    field(x, a.getString(R.string.main_label), typed, this.label, true, false);
                    field(x, a.getString(R.string.main_password), this.password, true, true);
                    field(x, a.getString(R.string.main_size_mib), request.size, true, false);
                },
                x -> button(x, a.getString(R.string.main_create_confirm), IdGenerator.isValid(typed) && !pw.isEmpty() && mib > 0L && mib < (1L << 40), () -> {
                    byte[] secret = pw.getBytes(StandardCharsets.UTF_8);
                    CopySpec spec = new CopySpec(typed.trim(), true, mib << 20, secret, 0, true, null);
                    dismiss.invoke();
                    AppHolder.executor.execute(() -> {
                        try {
                            // The task gets a clone, so the finally block can zero this array
                            // after runWithProgress returns, whatever the task does with its own
                            // copy.
                            AppHolder.runWithProgress(R.string.create_failed, context.getString(R.string.main_creating), null, null, null,
                                    new MainActionTask(context, spec, secret.clone(), (byte) 14), 0);
                        } finally {
                            Arrays.fill(secret, (byte) 0);
                        }
                    });
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.cancel), true, dismiss));
    }

    /** The picked files' encrypted copy (made, then saved where the user chooses) and the other edition's containers. */
    private void transfers(ChangedContext c) {
        MainActivity a = this.activity;
        ActivityState2 model = a.viewModel();
        java.io.File copy = (java.io.File) model.exportedFile.getValue();
        // Offered only when the waiting files were picked as a copy. label is reset so the copy
        // dialog starts empty.
        if (model.asCopy && !model.pendingUris().isEmpty()) {
            button(c, a.getString(R.string.main_copy_make), !model.isBusy(), () -> {
                this.label.setValue(null);
                Dispatcher.INSTANCE.setCurrent(new EncryptedCopyRequest());
                return Unit.INSTANCE;
            });
        }
        if (model.fileName.getValue() != null) {
            text(c, (String) model.fileName.getValue());
        }
        if (copy != null) {
            row(c, x -> text(x, copy.getName()), x -> button(x, a.getString(R.string.main_copy_save), model.saving.getValue() != Boolean.TRUE, () -> {
                model.selectedFile.setValue(copy);
                // saving TRUE disables this button while the save picker is pending. The picker
                // proposes the copy's file name as the title.
                model.saving.setValue(Boolean.TRUE);
                a.viewLauncher.launch(new Intent("android.intent.action.CREATE_DOCUMENT").addCategory("android.intent.category.OPENABLE")
                        .setType("application/octet-stream").putExtra("android.intent.extra.TITLE", copy.getName()));
                return Unit.INSTANCE;
            }));
        }
        PeerEditionInfo.Listing peer = (PeerEditionInfo.Listing) PeerEditionInfo.listing.getValue();
        // With no listing the loop is empty, so peer is dereferenced only when it is non-null.
        // Each import button is disabled while the peer listing is busy.
        for (Object item : peer != null ? peer.containers : java.util.Collections.emptyList()) {
            ImportSource source = (ImportSource) item;
            row(c, x -> text(x, source.name), x -> button(x, a.getString(R.string.main_peer_import, a.getString(R.string.peer_edition_name)), !peer.busy, () -> {
                Dispatcher.INSTANCE.setCurrent(source);
                return Unit.INSTANCE;
            }));
        }
    }

    /** Name, password and confirmation for an encrypted copy of the picked files (ContainerJob 0). */
    private void copyDialog(ChangedContext c, EncryptedCopyRequest request, Function0 dismiss) {
        MainActivity a = this.activity;
        String typed = this.label.getValue() != null ? (String) this.label.getValue() : "";
        String pw = (String) this.password.getValue();
        alert(c, dismiss, a.getString(R.string.encrypted_copy), null,
                x -> {
                    field(x, a.getString(R.string.main_label), typed, this.label, true, false);
                    // A generated code is shown in clear; typed passwords stay hidden.
                    boolean hidden = request.generated.getValue() != Boolean.TRUE;
                    field(x, a.getString(R.string.main_password), this.password, true, hidden);
                    field(x, a.getString(R.string.main_password_confirm), request.confirm, true, hidden);
                    // Task kind 20 gets two setters, one for the password and one for the
                    // confirmation, plus the generated flag.
                    button(x, a.getString(R.string.main_generate_code), true, new MainActionTask((EntryTransform) code -> {
                        this.password.setValue(code);
                        return Unit.INSTANCE;
                    }, (EntryTransform) code -> {
                        request.confirm.setValue(code);
                        return Unit.INSTANCE;
                    }, request.generated, (byte) 20));
                },
                x -> button(x, a.getString(R.string.main_copy_make), CopyHelper.isValidName(typed) && !pw.isEmpty() && pw.equals(request.confirm.getValue()), () -> {
                    // The copy job (ContainerJob kind 0) is started before the dialog is
                    // dismissed, and the button returns dismiss's result.
                    new ContainerJob(a.viewModel(), a, typed, this.password, request.confirm, (byte) 0).invoke();
                    return dismiss.invoke();
                }),
                x -> button(x, a.getString(R.string.cancel), true, dismiss));
    }

    /** The expected SHA-256, password and keyfile for importing a picked VeraCrypt volume (BackgroundJob 5). */
    private void veraCryptDialog(ChangedContext c, VeraCryptRequest request, Function0 dismiss) {
        MainActivity a = this.activity;
        String digest = (String) request.digest.getValue();
        alert(c, dismiss, a.getString(R.string.main_veracrypt), null,
                x -> {
                    field(x, a.getString(R.string.main_digest), request.digest, true, false);
                    field(x, a.getString(R.string.main_password), this.password, true, true);
                    field(x, a.getString(R.string.main_keyfile), request.keyfile, true, true);
                },
                x -> button(x, a.getString(R.string.main_import), digest.matches("[0-9a-fA-F]{64}"), () ->
                        new BackgroundJob(a, digest, (Task) dismiss::invoke, request.source, this.password, request.keyfile, (byte) 5).invoke()),
                x -> button(x, a.getString(R.string.cancel), true, dismiss));
    }

    /**
     * The current password and keyfile, the new ones (an empty new password keeps the current one;
     * no new keyfile removes it); the change runs as KeyfileLoadTask's key step, then the dialog goes.
     */
    private void securityDialog(ChangedContext c, SecurityRequest request, Function0 dismiss) {
        MainActivity a = this.activity;
        String pw = (String) this.password.getValue();
        String fresh = (String) request.newPassword.getValue();
        android.content.Context context = a.getApplicationContext();
        alert(c, dismiss, null, null,
                x -> {
                    new SecurityDialogContent(request.entry, request.upgrade).f(x, 1);
                    field(x, a.getString(R.string.main_password), this.password, true, true);
                    field(x, a.getString(R.string.main_new_password), request.newPassword, true, true);
                    keyfileRow(x, a, a.getString(R.string.main_keyfile), request.keyfile, true, request, false);
                    keyfileRow(x, a, a.getString(R.string.main_keyfile_new), request.newKeyfile, true, request, true);
                },
                x -> button(x, a.getString(R.string.main_change_password), !pw.isEmpty() && AppHolder.lockStatus().state == LockState.Locked
                        && (request.upgrade || !fresh.isEmpty() || request.keyfile.getValue() != null || request.newKeyfile.getValue() != null), () -> {
                    byte[] old = pw.getBytes(StandardCharsets.UTF_8);
                    // An empty new password reuses the current one, so changing only the keyfile
                    // still passes a password as next.
                    byte[] next = (fresh.isEmpty() ? pw : fresh).getBytes(StandardCharsets.UTF_8);
                    // Both typed fields are emptied before the work starts; the bytes above carry
                    // the passwords.
                    this.password.setValue("");
                    request.newPassword.setValue("");
                    // A failure with a new keyfile stays as the last error, the reason of the keyfile_retained notice.
                    KeyfileLoadTask task = new KeyfileLoadTask((Uri) request.keyfile.getValue(), (Uri) request.newKeyfile.getValue(), context.getString(R.string.main_changing_password),
                            (Function2) (oldKey, newKey) -> Boolean.valueOf(AppHolder.runWithProgress(R.string.setting_failed,
                                    context.getString(R.string.main_changing_password), null, null, newKey == null ? null : (EntryTransform) text -> {
                                        AppHolder.INSTANCE.unlockFailed(null, (String) text);
                                        return Unit.INSTANCE;
                                    }, () -> convert(context, request.entry, old, next, keyText((byte[]) oldKey), keyText((byte[]) newKey)), 0)),
                            context, null, new byte[][]{old, next}, () -> {
                        if (Dispatcher.currentRequest() == request) {
                            Dispatcher.INSTANCE.setCurrent(null);
                        }
                        return Unit.INSTANCE;
                    });
                    runKeyfileTask(task);
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.cancel), true, dismiss));
    }

    /**
     * A new container of the same size with password next, the old one's files copied in, put in
     * the entry's place; the old file stays in the library as the backup entry (convertEntry).
     */
    private static Object convert(android.content.Context context, Certificate entry, byte[] old, byte[] next, String oldKey, String newKey) {
        try {
            convertOrThrow(context, entry, old, next, oldKey, newKey);
        } catch (Throwable error) {
            // Checked exceptions are rethrown unchecked, so the lambda given to runWithProgress
            // needs no throws clause.
            throw RequestState.sneakyThrow(error);
        }
        return Unit.INSTANCE;
    }

    private static void convertOrThrow(android.content.Context context, Certificate entry, byte[] old, byte[] next, String oldKey, String newKey) throws Exception {
        java.io.File source = LibraryStore.INSTANCE.getEntryFile(context, entry);
        java.io.File dir = LibraryStore.getContainerDir(context, false);
        // A fresh id names the new container: id.part and id.vdf.part during the build, and id.vdf
        // once published.
        String id = IdGenerator.generateId();
        java.io.File part = new java.io.File(dir, id + ".vdf.part");
        try {
            // The new container's size is the old file's length with an 8 MiB floor: a 3 MiB file
            // gets 8 MiB, a 100 MiB file 100 MiB.
            LibraryStore.createContainer(context, new CopySpec(entry.label, true, Math.max(8L << 20, source.length()), next, 0, true, null),
                    new java.io.File(dir, id + ".part"), part, next, 32);
            // The worker's copy: the old files into the new container, which takes the new keyfile.
            RootWorker worker = CaptureHelper.startWorker(context, "copy", part.getPath());
            try {
                // An empty key text means no keyfile, so it is sent as null rather than as empty
                // bytes.
                worker.sendCopy(old, source.getPath(), next, oldKey.isEmpty() ? null : oldKey.getBytes(StandardCharsets.UTF_8),
                        newKey.isEmpty() ? null : newKey.getBytes(StandardCharsets.UTF_8), new LabelledProgress(context.getString(R.string.main_changing_password), (byte) 12));
            } catch (Exception error) {
                // An EACCES from the worker is reported as a wrong password or keyfile; other
                // errors pass through unchanged.
                if (error instanceof ConflictException && ((ConflictException) error).errno == android.system.OsConstants.EACCES) {
                    throw new UserFacingException(R.string.keyfile_password_invalid);
                }
                throw error;
            } finally {
                // The worker is killed whether the copy succeeded or failed.
                worker.kill();
            }
            AppHolder.INSTANCE.prepare();
            // A false result means the swap was not confirmed, which is reported as an error
            // instead of being treated as done.
            if (!LibraryStore.INSTANCE.convertEntry(context, entry, part, id + ".vdf")) {
                throw new UserFacingException(R.string.library_publication_unconfirmed);
            }
        } finally {
            // The part file is deleted on every path, success included, so convertEntry must
            // finish with it before returning.
            part.delete();
        }
    }

    /** A keyfile's button (its picker, LauncherCallback 9, fills picked; for request, its new keyfile when fresh) and the name picked. */
    private static void keyfileRow(ChangedContext c, MainActivity a, String label, LiveValue picked, boolean enabled, SecurityRequest request, boolean fresh) {
        Uri uri = (Uri) picked.getValue();
        row(c, x -> button(x, label, enabled, () -> {
            if (request != null) {
                // Both keyfile buttons share one launcher, so pickingNew tells the result which of
                // the request's two fields to fill.
                request.pickingNew = fresh;
            }
            a.keyfileLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*"));
            return Unit.INSTANCE;
        }), x -> text(x, uri == null ? "" : uri.getLastPathSegment()));
    }

    /** The keyfile's text in the worker's frames (Base64, no newline, so a saved password can hold it); "" for none. */
    private static String keyText(byte[] key) {
        // NO_WRAP keeps the text on one line; for example, the bytes 1, 2, 3 become "AQID".
        return key == null ? "" : android.util.Base64.encodeToString(key, android.util.Base64.NO_WRAP);
    }

    private static void runKeyfileTask(KeyfileLoadTask task) {
        AppHolder.executor.execute(() -> {
            try {
                // runBlocking holds the executor thread until the suspend task ends. On
                // interruption the thread's interrupt flag is set again rather than lost.
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, task);
            } catch (InterruptedException stopped) {
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * A linear scan of the library. A null or unknown id gives null, since no entry id equals it.
     */
    public static Certificate find(String id) {
        for (Object item : LibraryStore.getLibrary()) {
            if (((Certificate) item).id.equals(id)) {
                return (Certificate) item;
            }
        }
        return null;
    }

    public static Function2 lambda(Part body) {
        return (composer, changed) -> {
            body.compose((ChangedContext) composer);
            return Unit.INSTANCE;
        };
    }

    public static void text(ChangedContext c, String text) {
        Widgets.leaf(c, "text", null, text, true, null, null);
    }

    /** A text field labelled label that shows value's text and sets value as it is edited; secret hides what is typed. */
    public static void field(ChangedContext c, String label, LiveValue value, boolean enabled, boolean secret) {
        // The shown text is the value's current string, which must not be null here.
        field(c, label, (String) value.getValue(), value, enabled, secret);
    }

    /** As above, showing shown (which may differ from value before the first edit). */
    public static void field(ChangedContext c, String label, String shown, LiveValue value, boolean enabled, boolean secret) {
        // The field shows shown and writes each edit into value; the label is drawn as its label
        // slot.
        Widgets.field(c, null, shown, enabled, secret, (Function1) typed -> {
            value.setValue(typed);
            return Unit.INSTANCE;
        }, lambda(y -> text(y, label)), null);
    }

    public static void button(ChangedContext c, String label, boolean enabled, Function0 onClick) {
        Widgets.group(c, "button", null, null, enabled, null, onClick, lambda(x -> text(x, label)));
    }

    public static void column(ChangedContext c, Part... parts) {
        group(c, "column", parts);
    }

    public static void row(ChangedContext c, Part... parts) {
        group(c, "row", parts);
    }

    public static void group(ChangedContext c, String kind, Part[] parts) {
        // Each part is wrapped by lambda so that Widgets receives the two-argument form.
        Object[] content = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            content[i] = lambda(parts[i]);
        }
        Widgets.group(c, kind, null, null, true, null, null, content);
    }

    public static void alert(ChangedContext c, Function0 onDismiss, String title, String text, Part body, Part confirm, Part dismiss) {
        // The dialog's slots are a null first slot, then title, content, confirm and dismiss. The
        // content slot is null only when both text and body are null; otherwise text comes before
        // the body.
        Widgets.group(c, "dialog", null, null, true, null, onDismiss, new Object[]{null,
                title == null ? null : lambda(x -> text(x, title)),
                text == null && body == null ? null : lambda(x -> {
                    if (text != null) {
                        text(x, text);
                    }
                    if (body != null) {
                        body.compose(x);
                    }
                }),
                confirm == null ? null : lambda(confirm),
                dismiss == null ? null : lambda(dismiss)});
    }
}
