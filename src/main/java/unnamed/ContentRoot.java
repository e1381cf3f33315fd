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
        void compose(ChangedContext c);
    }

    public final MainActivity activity;
    public final byte tag;
    /** The password typed into the open dialog; cleared whenever the dialog goes away. */
    public final LiveValue password = LiveValueFactory.create("");
    /** The label typed into the entry dialog, or null before it is first edited. */
    public final LiveValue label = LiveValueFactory.create(null);

    public ContentRoot(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ChangedContext c = (ChangedContext) composer;
        column(c, this::status, this::library, this::network, this::pending, this::messages, this::dialog);
        return Unit.INSTANCE;
    }

    public final void status(ChangedContext c) {
        MainActivity a = this.activity;
        LockStatus status = AppHolder.lockStatus();
        if (status.state == LockState.Open && status.volume != null) {
            OpenVolume volume = status.volume;
            text(c, a.getString(R.string.main_open_volume, volume.label));
            if (volume.readOnly) {
                text(c, a.getString(R.string.main_read_only));
            }
            row(c, x -> button(x, a.getString(R.string.lock), true, () -> {
                        AppHolder.executor.execute(() -> AppHolder.INSTANCE.lock(null));
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.main_browse), volume.rootId != null, () -> {
                        a.openRootInFiles(volume.rootId);
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.main_add_files), !volume.readOnly && !a.viewModel().isBusy(), () -> {
                        a.pickFiles(false);
                        return Unit.INSTANCE;
                    }));
        } else if (status.state == LockState.Locked) {
            text(c, a.getString(R.string.main_locked));
        } else {
            text(c, a.getString(status.state == LockState.Unlocking ? R.string.unlocking : R.string.notification_job));
        }
        ByteArrayHolder progress = (ByteArrayHolder) AppHolder.progress.getValue();
        if (progress != null || status.state == LockState.Working) {
            if (progress != null && progress.first != null) {
                text(c, (String) progress.first);
            }
            Widgets.leaf(c, "progress", null, null, true, progress != null ? progress.second : null, null);
            button(c, a.getString(R.string.cancel), !AppHolder.INSTANCE.jobCancelled(), () -> {
                AppHolder.INSTANCE.cancelJob();
                return Unit.INSTANCE;
            });
        }
    }

    public final void library(ChangedContext c) {
        MainActivity a = this.activity;
        if (AppHolder.lockStatus().state != LockState.Locked) {
            return;
        }
        if (LibraryStore.isBusy()) {
            text(c, a.getString(R.string.main_library_scanning));
            return;
        }
        List entries = LibraryStore.getLibrary();
        if (entries.isEmpty()) {
            text(c, a.getString(R.string.main_library_empty));
        }
        for (Object item : entries) {
            Certificate entry = (Certificate) item;
            row(c, x -> text(x, entry.label),
                    x -> button(x, a.getString(R.string.main_open), MainActivity.canAcceptIncoming(), () -> {
                        a.promptAndOpen(new OpenRequest(entry, false, a.ownerToken, true, 0), false);
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.main_manage), MainActivity.canAcceptIncoming(), () -> {
                        this.label.setValue(null);
                        Dispatcher.INSTANCE.setCurrent(new EntryDialogState(entry, false));
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.main_export), true, () -> {
                        a.exporting = entry.id;
                        a.viewLauncher.launch(new Intent("android.intent.action.CREATE_DOCUMENT").addCategory("android.intent.category.OPENABLE")
                                .setType("application/octet-stream").putExtra("android.intent.extra.TITLE", entry.label + ".vdf"));
                        return Unit.INSTANCE;
                    }));
        }
        if (LibraryStore.readOnlyFlag.getValue() == Boolean.TRUE) {
            text(c, a.getString(R.string.read_only_hint));
        }
        row(c, x -> button(x, a.getString(R.string.main_import), true, () -> {
                    a.openDocumentLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("*/*"));
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.main_backup), !entries.isEmpty(), () -> {
                    a.backupLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
                    return Unit.INSTANCE;
                }));
        row(c, x -> button(x, a.getString(R.string.main_encrypted_copy), !a.viewModel().isBusy(), () -> {
                    a.pickFiles(true);
                    return Unit.INSTANCE;
                }),
                x -> button(x, a.getString(R.string.main_share_keyfile), true, () -> {
                    a.startActivity(new Intent(a, SharingActivity.class));
                    return Unit.INSTANCE;
                }));
    }

    /** The saved network locations (each a card with its actions), or the button to add one, and the location dialogs. */
    public final void network(ChangedContext c) {
        NetworkLocationStore store = NetworkLocationStore.INSTANCE;
        List locations = NetworkLocationStore.getLocations();
        LockStatus status = AppHolder.lockStatus();
        for (Object item : locations) {
            store.renderLocationItem(this.activity, (NetworkState) item, status, c, 0);
        }
        if (locations.isEmpty()) {
            store.renderEmptyState(0, c);
        }
        store.renderState(0, c);
    }

    /** Files handed in by other apps: import as a container while locked, or add to the open one. */
    public final void pending(ChangedContext c) {
        MainActivity a = this.activity;
        ActivityState2 model = a.viewModel();
        List uris = model.pendingUris();
        Object error = model.error.getValue();
        if (error != null) {
            text(c, (String) error);
        }
        Object message = model.message.getValue();
        if (message != null) {
            text(c, (String) message);
        }
        Progress copy = model.currentCopy();
        if (copy != null && copy.totalBytes > 0L) {
            text(c, a.getString(R.string.attachment_progress));
            Widgets.leaf(c, "progress", null, null, true, Float.valueOf((float) ((double) copy.bytesCopied / copy.totalBytes)), null);
        }
        if (uris.isEmpty()) {
            return;
        }
        text(c, a.getString(R.string.main_pending_files, uris.size()));
        LockStatus status = AppHolder.lockStatus();
        boolean copying = ((Boolean) model.copying.getValue()).booleanValue();
        ArrayList<Part> actions = new ArrayList<>();
        if (status.state == LockState.Locked && !model.asCopy) {
            actions.add(x -> button(x, a.getString(R.string.attachment_import), !copying, () -> {
                a.retryAttachmentCopy();
                return Unit.INSTANCE;
            }));
        }
        if (status.state == LockState.Open && status.volume != null && !status.volume.readOnly) {
            Certificate entry = find(status.volume.entryId);
            actions.add(x -> button(x, a.getString(R.string.main_add_here), entry != null && model.currentCopy() == null, () -> {
                new MainActionTask(entry, model, a, (byte) 0).invoke();
                return Unit.INSTANCE;
            }));
        }
        actions.add(x -> button(x, a.getString(R.string.cancel), true, () -> {
            model.dismiss();
            return Unit.INSTANCE;
        }));
        row(c, actions.toArray(new Part[0]));
    }

    public final void messages(ChangedContext c) {
        Object message = Dispatcher.message.getValue();
        if (message == null) {
            return;
        }
        String text = (String) message;
        Widgets.group(c, "snackbar", null, text, true, null, null, new Object[]{
                lambda(x -> text(x, text)),
                lambda(x -> button(x, this.activity.getString(R.string.close), true, () -> {
                    Dispatcher.dismissMessage(text);
                    return Unit.INSTANCE;
                }))});
    }

    /** The dialog for the current request this activity may show. */
    public final void dialog(ChangedContext c) {
        MainActivity a = this.activity;
        ActivityToken request = a.currentForegroundEntry();
        if (request == null) {
            if (!"".equals(this.password.getValue())) {
                this.password.setValue("");
            }
            return;
        }
        Function0 dismiss = () -> {
            this.password.setValue("");
            if (Dispatcher.currentRequest() == request) {
                Dispatcher.INSTANCE.setCurrent(null);
            }
            return Unit.INSTANCE;
        };
        if (request instanceof OpenRequest) {
            OpenRequest open = (OpenRequest) request;
            boolean locked = AppHolder.lockStatus().state == LockState.Locked;
            Function0 unlock = () -> {
                byte[] secret = ((String) this.password.getValue()).getBytes(StandardCharsets.UTF_8);
                this.password.setValue("");
                AppHolder.executor.execute(() -> {
                    try {
                        OpenVolume volume = AppHolder.INSTANCE.unlock(open.entry, secret, "", false, null, null);
                        if (volume != null && Dispatcher.currentRequest() == open) {
                            Dispatcher.INSTANCE.setCurrent(null);
                        }
                    } finally {
                        Arrays.fill(secret, (byte) 0);
                    }
                });
                return Unit.INSTANCE;
            };
            String failure = locked && open.entry.id.equals(AppHolder.lockStatus().activeId) ? AppHolder.lockStatus().message : null;
            alert(c, dismiss, open.entry.label, open.messageRes != 0 ? a.getString(open.messageRes) : failure,
                    x -> Widgets.field(x, null, (String) this.password.getValue(), locked, true, (Function1) value -> {
                        this.password.setValue(value);
                        return Unit.INSTANCE;
                    }, lambda(y -> text(y, a.getString(R.string.main_password))), null),
                    x -> button(x, a.getString(R.string.main_unlock), locked && !"".equals(this.password.getValue()), unlock),
                    x -> button(x, a.getString(R.string.cancel), true, dismiss));
        } else if (request instanceof EntryDialogState) {
            Certificate entry = ((EntryDialogState) request).entry;
            String typed = this.label.getValue() != null ? (String) this.label.getValue() : entry.label;
            android.content.Context context = a.getApplicationContext();
            alert(c, dismiss, entry.label, ((EntryDialogState) request).failed ? a.getString(R.string.rename_failed) : null,
                    x -> {
                        Widgets.field(x, null, typed, true, false, (Function1) value -> {
                            this.label.setValue(value);
                            return Unit.INSTANCE;
                        }, lambda(y -> text(y, a.getString(R.string.main_label))), null);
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
                    },
                    x -> button(x, a.getString(R.string.main_rename), IdGenerator.isValid(typed) && !typed.equals(entry.label), () -> {
                        AppHolder.executor.execute(new DispatchRunnable(context, entry, typed, (byte) 22));
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.close), true, dismiss));
        } else if (request instanceof PeerEditionInfo) {
            String peer = a.getString(R.string.peer_edition_name);
            alert(c, () -> {
                        a.dismissEditionNotice(false);
                        return Unit.INSTANCE;
                    }, null, a.getString(R.string.main_edition_notice, peer), null,
                    x -> button(x, a.getString(R.string.main_open_peer, peer), true, () -> {
                        a.dismissEditionNotice(true);
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.close), true, () -> {
                        a.dismissEditionNotice(false);
                        return Unit.INSTANCE;
                    }));
        } else if (request instanceof ExportFailedState) {
            alert(c, dismiss, null, a.getString(R.string.export_failed), null,
                    x -> button(x, a.getString(R.string.retry), true, () -> {
                        new DispatchTask(a, request, (byte) 11).invoke();
                        return Unit.INSTANCE;
                    }),
                    x -> button(x, a.getString(R.string.close), true, dismiss));
        } else {
            alert(c, dismiss, null, String.valueOf(request), null, null, x -> button(x, a.getString(R.string.close), true, dismiss));
        }
    }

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
        Object[] content = new Object[parts.length];
        for (int i = 0; i < parts.length; i++) {
            content[i] = lambda(parts[i]);
        }
        Widgets.group(c, kind, null, null, true, null, null, content);
    }

    public static void alert(ChangedContext c, Function0 onDismiss, String title, String text, Part body, Part confirm, Part dismiss) {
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
