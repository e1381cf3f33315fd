/*
 * Builds a secure share screen that lets the user share a library entry chosen by the "entry"
 * intent extra, or pick another mode when no entry matches. onCreate installs composable content
 * that ends up in SharingScreen. SharingScreen keeps twelve remembered state holders and registers
 * three result launchers. It draws a full-size surface, plus up to two alert dialogs whose
 * visibility comes from that state. A confirmed share goes through prepareShare, which snapshots
 * the state, encodes the typed text as UTF-8 bytes and clears it, then hands a save coroutine to
 * startSharingJob, where a busy flag lets only one job start.
 */
package com.valsara.android;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Set;

import unnamed.ChangedContext;
import unnamed.MutableContent;
import unnamed.ConfirmShareButton;
import unnamed.EmptyHolder;
import unnamed.Task;
import unnamed.DismissButton;
import unnamed.ScreenSurface;
import unnamed.ShareResultHandler;
import unnamed.EntryTransform;
import unnamed.SharingContent;
import unnamed.RequestConfirmButton;
import unnamed.ShareItem;
import unnamed.CollectionUtil;
import unnamed.SizeModifiers;
import unnamed.EmptyItems;
import unnamed.ContainerSaveCoroutine;
import unnamed.BaseComponentActivity;
import unnamed.Certificate;
import unnamed.Dialogs;
import unnamed.ActivityContent;
import unnamed.Launcher;
import unnamed.ResultContract;
import unnamed.ShareJob;
import unnamed.ActivityContract;
import unnamed.ShareRequest;
import unnamed.ScopeUpdate;
import unnamed.Composer;
import unnamed.StateCallback;
import unnamed.Bits;
import unnamed.StateReset;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Closer2;
import unnamed.DialogParts;
import unnamed.LibraryStore;
import unnamed.EmptyMarker;
import unnamed.LiveValueFactory;
import unnamed.SharingScreenLambda;
import unnamed.RequestTitle;

public final class SharingActivity extends BaseComponentActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // The base activity must finish its own setup before the window flag and the content are
        // applied.
        super.onCreate(bundle);
        // FLAG_SECURE: keep this screen out of screenshots and the recents preview
        getWindow().addFlags(8192);
        SharingScreenLambda content = new SharingScreenLambda(this, (byte) 0);
        ActivityContent.set(this, new Composer(-1257565955, true, content));
    }

    /**
     * This is a composable function: i carries change flags from the caller. Every stateful value
     * below is kept in composer slots so it survives recomposition, and the restart group lets the
     * runtime call this method again through the recorded lambda.
     */
    public final void SharingScreen(int i, ChangedContext composer) {
        composer.startRestartGroup(221385716);
        // The instance bit records whether this activity changed since the last pass. For example,
        // with i = 0 and an unchanged activity, flags is 2, so (flags & 3) != 2 is false. With a
        // changed activity, flags is 4 and the test is true.
        int flags = i | (composer.changedInstance(this) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Context applicationContext = getApplicationContext();
            Object obj = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            // Each state value below follows this pattern: it is created only when its slot still
            // holds the EMPTY marker, that is on the first pass, and later passes reuse the stored
            // object.
            if (obj == empty) {
                obj = Closer2.createScope(composer);
                composer.updateRememberedValue(obj);
            }
            CoroutineScope mainScope = (CoroutineScope) obj;
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                LibraryStore containerLibrary = LibraryStore.INSTANCE;
                // Look up the library entry named by the "entry" intent extra, if any
                Iterator iterator = LibraryStore.getLibrary().iterator();
                // This is a linear search that keeps the first Certificate whose id equals the
                // extra. If the list runs out, next ends as null, so the entry state holds null.
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!Intrinsics.areEqual(((Certificate) next).id, getIntent().getStringExtra("entry")));
                obj2 = LiveValueFactory.create(next);
                composer.updateRememberedValue(obj2);
            }
            MutableContent mutableContent = (MutableContent) obj2;
            Object obj3 = composer.rememberedValue();
            if (obj3 == empty) {
                // With no matching entry the mode starts as DEVICE, otherwise as OPEN. The choice
                // is made once, so a later change to the entry does not reset the mode here.
                obj3 = LiveValueFactory.create(mutableContent.getValue() == null ? ShareItem.DEVICE : ShareItem.OPEN);
                composer.updateRememberedValue(obj3);
            }
            MutableContent mutableContent2 = (MutableContent) obj3;
            Object obj4 = composer.rememberedValue();
            if (obj4 == empty) {
                obj4 = LiveValueFactory.create("");
                composer.updateRememberedValue(obj4);
            }
            MutableContent mutableContent3 = (MutableContent) obj4;
            Object obj5 = composer.rememberedValue();
            if (obj5 == empty) {
                // The initial value comes from whichever ShareItem was chosen just above, so this
                // slot must come after the mode slot.
                obj5 = LiveValueFactory.create(((ShareItem) mutableContent2.getValue()).initialValue);
                composer.updateRememberedValue(obj5);
            }
            MutableContent mutableContent4 = (MutableContent) obj5;
            Object obj6 = composer.rememberedValue();
            if (obj6 == empty) {
                // These three holders start empty. The first two are filled by the launcher
                // callbacks below, and the third holds the pending ShareRequest that opens the
                // request dialog.
                obj6 = LiveValueFactory.create(null);
                composer.updateRememberedValue(obj6);
            }
            MutableContent mutableContent5 = (MutableContent) obj6;
            Object obj7 = composer.rememberedValue();
            if (obj7 == empty) {
                obj7 = LiveValueFactory.create(null);
                composer.updateRememberedValue(obj7);
            }
            MutableContent mutableContent6 = (MutableContent) obj7;
            Object obj8 = composer.rememberedValue();
            if (obj8 == empty) {
                obj8 = LiveValueFactory.create(null);
                composer.updateRememberedValue(obj8);
            }
            MutableContent mutableContent7 = (MutableContent) obj8;
            Object obj9 = composer.rememberedValue();
            if (obj9 == empty) {
                // The getClass call dereferences the context, so a null context fails here with a
                // NullPointerException.
                applicationContext.getClass();
                // Recipient names are the keys of the private "sharing-recipients" preferences,
                // copied into a list once. Preference changes after this pass are not picked up by
                // this slot.
                obj9 = LiveValueFactory.create(CollectionUtil.copyList(applicationContext.getSharedPreferences("sharing-recipients", 0).getAll().keySet()));
                composer.updateRememberedValue(obj9);
            }
            MutableContent mutableContent8 = (MutableContent) obj9;
            Object obj10 = composer.rememberedValue();
            if (obj10 == empty) {
                // The selection starts as an empty set.
                obj10 = LiveValueFactory.create(kotlin.collections.SetsKt.emptySet());
                composer.updateRememberedValue(obj10);
            }
            MutableContent mutableContent9 = (MutableContent) obj10;
            Object obj11 = composer.rememberedValue();
            if (obj11 == empty) {
                // Two flags start false; the one read at the confirmation dialog below decides
                // whether that dialog is shown.
                obj11 = LiveValueFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(obj11);
            }
            MutableContent mutableContent10 = (MutableContent) obj11;
            Object obj12 = composer.rememberedValue();
            if (obj12 == empty) {
                obj12 = LiveValueFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(obj12);
            }
            MutableContent mutableContent11 = (MutableContent) obj12;
            Object obj13 = composer.rememberedValue();
            if (obj13 == empty) {
                obj13 = LiveValueFactory.create("");
                composer.updateRememberedValue(obj13);
            }
            MutableContent mutableContent12 = (MutableContent) obj13;
            ResultContract contract = new ResultContract((byte) 2);
            Object obj14 = composer.rememberedValue();
            if (obj14 == empty) {
                obj14 = new StateCallback(mutableContent5, (byte) 16);
                composer.updateRememberedValue(obj14);
            }
            // The callbacks are remembered, so each launcher keeps the same callback instance
            // across passes. The first launcher's result is written into the holder created first
            // among the three null-initialised ones.
            Launcher launcher = Launcher.register(contract, (EntryTransform) obj14, composer, 48);
            ResultContract contract2 = new ResultContract((byte) 3);
            Object obj15 = composer.rememberedValue();
            if (obj15 == empty) {
                obj15 = new StateCallback(mutableContent6, (byte) 17);
                composer.updateRememberedValue(obj15);
            }
            // The second launcher writes its result into the second null-initialised holder.
            Launcher launcher2 = Launcher.register(contract2, (EntryTransform) obj15, composer, 48);
            ResultContract contract3 = new ResultContract((byte) 2);
            // The non-short-circuit | makes both changedInstance checks run on every pass. Unlike
            // the other slots, the handler is rebuilt whenever the scope or the context instance
            // changes.
            boolean inputsChanged = composer.changedInstance(mainScope) | composer.changedInstance(applicationContext);
            Object resultHandler = composer.rememberedValue();
            if (inputsChanged || resultHandler == empty) {
                resultHandler = new ShareResultHandler(applicationContext, mutableContent7, mainScope, mutableContent11, mutableContent12, mutableContent2, mutableContent10);
                composer.updateRememberedValue(resultHandler);
            }
            Launcher launcher3 = Launcher.register(contract3, (EntryTransform) resultHandler, composer, 0);
            // The surface content receives all three launchers and most of the state holders, so
            // the on-screen controls read and write the same state the dialogs use.
            ScreenSurface.show(SizeModifiers.FULL, null, 0L, 0L, 0.0f, Bits.content(599735161, new SharingContent(launcher, launcher3, launcher2, mainScope, applicationContext, this, mutableContent11, mutableContent2, mutableContent4, mutableContent3, mutableContent5, mutableContent12, mutableContent, mutableContent8, mutableContent9, mutableContent6, mutableContent10), composer), composer, 12582918, 126);
            ShareRequest request = (ShareRequest) mutableContent7.getValue();
            // Both branches open and close a replace group, so the group structure stays balanced
            // whether or not a request is pending.
            if (request == null) {
                composer.startReplaceGroup(-1759041530);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1759041529);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    // The dismiss action is built from the request holder and created once.
                    onDismiss = new StateReset(mutableContent7, (byte) 9);
                    composer.updateRememberedValue(onDismiss);
                }
                Task task = (Task) onDismiss;
                // The confirm button gets the current request together with the state it needs to
                // act on it.
                RequestConfirmButton confirmButton = new RequestConfirmButton(mainScope, mutableContent7, mutableContent8, mutableContent9, mutableContent11, mutableContent12, mutableContent2, mutableContent10, request, applicationContext);
                Composer confirmContent = Bits.content(1754744200, confirmButton, composer);
                Composer dismissContent = Bits.content(-2041666294, new DismissButton(mutableContent7, (byte) 8), composer);
                Composer iconContent = DialogParts.requestIcon;
                Composer titleContent = Bits.content(-1293831091, new RequestTitle(request, (byte) 0), composer);
                Dialogs.alert(task, confirmContent, null, dismissContent, iconContent, titleContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            // The confirmation dialog is shown only while this flag is true, and dismissing it
            // goes through a reset built on the same flag.
            if (((Boolean) mutableContent10.getValue()).booleanValue()) {
                composer.startReplaceGroup(-1758351345);
                Object onConfirmDismiss = composer.rememberedValue();
                if (onConfirmDismiss == empty) {
                    onConfirmDismiss = new StateReset(mutableContent10, (byte) 4);
                    composer.updateRememberedValue(onConfirmDismiss);
                }
                Dialogs.alert((Task) onConfirmDismiss, Bits.content(1159266305, new ConfirmShareButton(mutableContent10, mutableContent2, mutableContent6, mutableContent4, mutableContent, mutableContent5, mutableContent9, mutableContent3, applicationContext, this, mutableContent12, mainScope, mutableContent11), composer), null, Bits.content(-562736381, new DismissButton(mutableContent10, (byte) 10), composer), DialogParts.confirmIcon, DialogParts.confirmTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1757860274);
                composer.endGroup(false);
            }
        } else {
            // When the body need not run, the stored group content is kept as it is.
            composer.skipToGroupEnd();
        }
        // A non-null scope update means the runtime may recompose this scope. It is given a new
        // lambda carrying the same flags i.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SharingScreenLambda(this, i);
        }
    }

    /**
     * All holders are read here, at call time, so the save coroutine gets values as they are now;
     * only mutableContent8 is passed on as a live holder. z is forwarded unchanged to the
     * coroutine.
     */
    public static final void prepareShare(MutableContent mutableContent, MutableContent mutableContent2, MutableContent mutableContent3, MutableContent mutableContent4, MutableContent mutableContent5, MutableContent mutableContent6, MutableContent mutableContent7, Context context, SharingActivity sharingActivity, MutableContent mutableContent8, CoroutineScope coroutineScope, MutableContent mutableContent9, MutableContent mutableContent10, boolean z) {
        ShareItem shareItem = (ShareItem) mutableContent.getValue();
        Uri uri = (Uri) mutableContent2.getValue();
        String str = (String) mutableContent3.getValue();
        Certificate entry = (Certificate) mutableContent4.getValue();
        Uri uri2 = (Uri) mutableContent5.getValue();
        Set set = (Set) mutableContent6.getValue();
        String str2 = (String) mutableContent7.getValue();
        Charset charset = kotlin.text.Charsets.UTF_8;
        // The text is encoded as UTF-8: for example, "abc" gives 3 bytes and "é" gives 2.
        byte[] bytes = str2.getBytes(charset);
        // This null check throws if encoding produced no array.
        bytes.getClass();
        // Clear the typed secret from state once it has been copied into bytes
        mutableContent7.setValue("");
        startSharingJob(coroutineScope, mutableContent9, mutableContent8, context, mutableContent, mutableContent10, new ContainerSaveCoroutine(shareItem, context, uri, str, uri2, sharingActivity, bytes, z, entry, set, mutableContent8));
    }

    /**
     * The value is unboxed, so a holder containing null would throw a NullPointerException rather
     * than return false.
     */
    public static final boolean isBusy(MutableContent mutableContent) {
        return ((Boolean) mutableContent.getValue()).booleanValue();
    }

    /**
     * The first holder is the busy flag and the second is a text holder cleared at start. The
     * remaining holders and the context go to the ShareJob along with the work function.
     */
    public static final void startSharingJob(CoroutineScope coroutineScope, MutableContent mutableContent, MutableContent mutableContent2, Context context, MutableContent mutableContent3, MutableContent mutableContent4, kotlin.jvm.functions.Function1 entryTransform) {
        // Only one job at a time
        if (isBusy(mutableContent)) {
            return;
        }
        // The flag is set before launching, so a call arriving while the job starts returns early
        // instead of starting a second job.
        mutableContent.setValue(Boolean.TRUE);
        mutableContent2.setValue("");
        // The busy holder is handed to ShareJob together with the work function, context and the
        // other holders. The two null arguments and the 3 are passed through to the launch call as
        // they are.
        ActivityContract.launch(coroutineScope, null, null, new ShareJob(entryTransform, context, mutableContent2, mutableContent3, mutableContent4, mutableContent, null), 3);
    }
}
