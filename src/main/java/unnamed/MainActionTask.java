/*
 * Runs one of many unrelated actions chosen by a byte opcode, reading its inputs from three
 * untyped slots (first, second, third) whose meaning depends on that opcode. The constructors only
 * fill the slots, and each one places its arguments in a different slot order, so a case's casts
 * must match the constructor that built the task. The actions cover exporting and importing files
 * into a library, querying document providers, bring-into-view scrolling, swapping layout state,
 * UI state updates and camera session creation. invoke() catches any Throwable and rethrows it
 * through sneakyThrow, so checked exceptions such as IOException or ErrnoException reach the
 * caller undeclared.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.MainActivity;
import com.valsara.android.SharingActivity;
import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MainActionTask implements Task
{public final byte opcode;public final Object first;public final Object second;public final Object third;

    /**
     * Fixes opcode 1 and stores state in first, visible in second and entry in third, the layout
     * case 1 casts back.
     */
    public MainActionTask(ActivityState2 state, Certificate entry, MutableContent visible)
    {
      this.opcode = 1;
      this.first = state;
      this.third = entry;
      this.second = visible;
    }

    /**
     * Fixes opcode 7 with changed in third, view in first and layouter in second, as case 7 reads
     * them; marker is not stored.
     */
    public MainActionTask(ChangedContext changed, MeasureDelegateView view, Layouter layouter, Marker marker)
    {
      this.opcode = 7;
      this.third = changed;
      this.first = view;
      this.second = layouter;
    }

    /**
     * Fixes opcode 22; case 22 runs task before starting the sharing screen for entry.
     */
    public MainActionTask(Task task, MainActivity activity, Certificate entry)
    {
      this.opcode = 22;
      this.first = task;
      this.second = activity;
      this.third = entry;
    }

  /**
   * Always puts the activity in second, which is where cases 0, 13, 16, 17, 18, 21 and 22 cast it
   * back from.
   */
  public MainActionTask(MainActivity activity, Object third, Object first, byte opcode)
  {
    this.opcode = opcode;
    this.second = activity;
    this.third = third;
    this.first = first;
  }

  public MainActionTask(Object third, Object first, Object second, byte opcode)
  {
    this.opcode = opcode;
    this.third = third;
    this.first = first;
    this.second = second;
  }

  /**
   * Same slots as the four-argument Object constructor but with second and first swapped in the
   * argument order; the boolean only gives this overload a distinct signature.
   */
  public MainActionTask(Object third, Object second, Object first, byte opcode, boolean reordered)
  {
    this.opcode = opcode;
    this.third = third;
    this.second = second;
    this.first = first;
  }

  /**
   * Each case casts the slots back, acts, and returns a value: Unit.INSTANCE for side effects, or
   * a computed result for cases 4, 6, 8, 9, 10, 15 and the default.
   */
  @Override
  public final Object invoke()
  {try {switch (opcode) {
      // Starts an export only when entry is non-null, the state is ready, no copy is running and
      // options exist for the alias. FileImporter.cancelled acts as a busy guard: if it is already
      // true, compareAndSet fails and a busy message is shown. On success a fresh cancel flag is
      // stored and the progress starts with first field 1 when no target folder is chosen, else 0,
      // before ExportTask runs on the state's executor.
      case 0:
      {Certificate entry = (Certificate) this.third;ActivityState2 state = (ActivityState2) this.first;Context context = (MainActivity) this.second;if (entry != null) {Context applicationContext = context.getApplicationContext();applicationContext.getClass();String alias = entry.id;alias.getClass();if (state.isReady()){if (state.currentCopy() == null) {CopyOptions options = AppHolder.INSTANCE.lookup(alias);if (options != null) {if (!(FileImporter.cancelled.compareAndSet(false, true))){Dispatcher dispatcher = Dispatcher.INSTANCE;Dispatcher.showMessage(applicationContext.getString(R.string.add_files_busy));} else {List list = state.selectedUris();CaptureResult folder = (CaptureResult) state.targetFolder.getValue();AtomicBoolean cancelFlag = state.cancelFlag = new AtomicBoolean();state.setProgress(new Progress(folder == null ? 1 : 0, 0L, 0L, 0, 14));state.executor.execute(new ExportTask(state, applicationContext, folder, list, options, cancelFlag));}}}}}return Unit.INSTANCE;
      }
      // Selects the entry's alias, clears any earlier error and hides the chooser by setting
      // visible to false.
      case 1:
      {ActivityState2 state = (ActivityState2) this.first;Certificate entry = (Certificate) this.third;MutableContent visible = (MutableContent) this.second;String alias = entry.id;alias.getClass();state.selectedAlias.setValue(alias);state.error.setValue(null);visible.setValue(Boolean.FALSE);return Unit.INSTANCE;
      }
      // Dismisses only when both progress and message are null; if either is set, nothing happens.
      case 2:
      {Progress progress = (Progress) this.third;String message = (String) this.second;ActivityState2 state = (ActivityState2) this.first;if (progress == null) {if (message == null) {state.dismiss();}}return Unit.INSTANCE;
      }
      // Releases first, then retries the compare-and-set until it lands. For example, with current
      // = (5 << 27) | 3 and index 5 the counter becomes (5 << 27) | 2, while with index 4 it is
      // written back unchanged.
      case 3:
      {Releasable releasable = (Releasable) this.third;Holder holder = (Holder) this.first;ByteRange range = (ByteRange) this.second;releasable.release();AtomicInteger counter = (AtomicState) holder.third;int index = range.opcode;int current;
        // bits 27..30 hold the owner index; decrement only while it still matches
        do {current = counter.get();
        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == index ? current - 1 : current));return Unit.INSTANCE;
      }
      // Returns null when the requester has no bounds. Otherwise it fails if the viewport size is
      // still -1, meaning the parents are not placed yet, and shifts the bounds by the relocation
      // offset with the top bit of each 32-bit half flipped.
      case 4:
      {Requester requester = (Requester) this.third;Message bounds = Requester.boundsOf(requester, (LayoutCoords) this.first, (ActionDispatcher) this.second);if (bounds != null) {BringIntoViewNode node = requester.node;if (TimeValue.equal(node.viewportSize, -1L)){Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");}long offset = node.relocationOffset(bounds, node.containerSize(), 0L);bounds = bounds.translate(0x8000000080000000L ^ offset);}return bounds;
      }
      // Pops requests from the end of the queue while the last one's bounds are null or visible,
      // resuming each continuation, and stops at the first that is still out of view. The
      // pending-focus flag is cleared once the focused bounds are visible, and the scroll offset
      // is always recomputed for the region.
      case 5:
      {BringIntoViewNode node = (BringIntoViewNode) this.third;ScrollState scroll = (ScrollState) this.first;Region region = (Region) this.second;TaskHolder holder = node.requests;while (true) {ObjectList items = holder.items;if (items.size == 0){break;}if (items.size == 0) {throw new NoSuchElementException("MutableVector is empty.");}Message bounds = (Message) ((BringIntoViewRequest) items.elements[items.size - 1]).currentBounds.call();boolean visible;if (bounds == null) {visible = true;} else
        {visible = BringIntoViewNode.isVisible(node, bounds, 0L, 0L, 3);}if (!visible) {break;}ObjectList remaining = holder.items;((BringIntoViewRequest) remaining.removeAt(remaining.size - 1)).continuation.resume(Unit.INSTANCE);}if (node.pendingFocus != false) {Message focused = (Message) node.focusedBounds.call();if (focused != null) {if (BringIntoViewNode.isVisible(node, focused, 0L, 0L, 3)) {node.pendingFocus = false;}}}scroll.offset = node.computeOffset(region, 0L);return Unit.INSTANCE;
      }
      // Builds the document URI from the tree and document id, then requires exactly one row that
      // has the same id and is a directory; otherwise it throws IOException ("missing root" or
      // "invalid root"). The cursor is closed on both paths, through closeFinally on error and
      // close() on success, and the display name is returned.
      case 6:
      {CaptureResult folder = (CaptureResult) this.third;Context context = (Context) this.first;RequestState request = (RequestState) this.second;Uri treeUri = folder.treeUri;String documentId = folder.documentId;Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);documentUri.getClass();Cursor cursor = DocumentRoot.query(context, documentUri, request);String name;try {if (!cursor.moveToFirst()){throw new IOException("missing root");}DocumentRoot root = DocumentRoot.read(cursor);if (!root.documentId.equals(documentId) || !root.isDirectory || cursor.moveToNext()){throw new IOException("invalid root");}DocumentRoot.validate(cursor);name = root.displayName;} catch (Throwable e) {try {throw e;} finally {Closer2.closeFinally(cursor, e);}}cursor.close();return name;
      }
      // Swaps in view, layouter and null offsets and snapshot, and disables the saver before
      // applyChanges(null, null). The nested finally blocks restore every saved value in reverse
      // order, so a throw from applyChanges leaves no field swapped.
      case 7:
      {ChangedContext changed = (ChangedContext) this.third;MeasureDelegateView view = (MeasureDelegateView) this.first;Layouter layouter = (Layouter) this.second;Saver saver = changed.saver;MeasureDelegateView previousView = saver.view;try {saver.view = view;Layouter savedLayouter = changed.layouter;int[] savedOffsets = changed.offsets;Snapshot savedSnapshot = changed.snapshot;changed.offsets = null;changed.snapshot = null;try {changed.layouter = layouter;boolean enabled = saver.enabled;try {saver.enabled = false;changed.applyChanges(null, null);} finally {saver.enabled = enabled;}} finally {changed.layouter = savedLayouter;changed.offsets = savedOffsets;changed.snapshot = savedSnapshot;}} finally {saver.view = previousView;}return Unit.INSTANCE;
      }
      // Creates an application/octet-stream document named by second under the parent URI in
      // first; a null result is logged and returned as null.
      case 8:
      {Uri uri = DocumentsContract.createDocument((ContentResolver) this.third, (Uri) this.first, "application/octet-stream", (String) this.second);if (uri == null) {Logger2.warn("Could not create a new file");}return uri;
      }
      // Returns the scope, the provider's current value, the wrapper and a MuxerWrapper built from
      // the scope's source value and that same provider value.
      case 9:
      {Runnable2 provider = (Runnable2) this.third;ItemScope scope = (ItemScope) this.first;Wrapper2 wrapper = (Wrapper2) this.second;MuxerHolder value = (MuxerHolder) provider.getValue();MuxerWrapper muxer = new MuxerWrapper((KeyParams) ((Source) scope.state.source).getValue(), value);return new Pair2(scope, value, wrapper, muxer);
      }
      // Copies from the URI under the file's name alone, passing an empty list for the last
      // argument.
      case 10:
      {Context context = (Context) this.third;Uri uri = (Uri) this.first;File file = (File) this.second;CopyHelper helper = CopyHelper.INSTANCE;String name = file.getName();name.getClass();return CopyHelper.copyFrom(context, uri, name, EmptyList.INSTANCE);
      }
      case 11:
      {AssetFileDescriptor descriptor = (AssetFileDescriptor) this.third;FileInputStream stream = (FileInputStream) this.first;AtomicReference reference = (AtomicReference) this.second;ParcelFileDescriptor parcelFileDescriptor = descriptor.getParcelFileDescriptor();parcelFileDescriptor.getClass();BrokerConnector.closeQuietly(parcelFileDescriptor);stream.close();reference.set(null);return Unit.INSTANCE;
      }
      // Creates the container directory with mode 448 decimal (octal 0700, owner-only), reports a
      // full disk (ENOSPC) as import_no_space and rethrows other errno values. If the import
      // throws, the staged .vdf.part file is removed first, with the same ENOSPC mapping, and only
      // a successful import is stored in holder.value.
      case 12:
      {CapturePattern holder = (CapturePattern) this.third;Context context = (Context) this.first;Uri uri = (Uri) this.second;int requestCode = MainActivity.$stable;LibraryStore library = LibraryStore.INSTANCE;context.getClass();library.checkCapacity();String id = IdGenerator.generateId();FileUtils fileUtils = FileUtils.INSTANCE;File dir = FileUtils.childDir(LibraryStore.getContainerDir(context, false), id);File partFile = new File(dir, id.concat(".vdf.part"));try {Os.mkdir(dir.getPath(), 448); /* 0700 */} catch (ErrnoException e) {if (e.errno == OsConstants.ENOSPC){throw new UserFacingException(R.string.import_no_space);}throw e;}Certificate target;try {target = (Certificate) library.importFromUri(context, uri, false, new ContainerWriteStep(context, partFile, dir, (byte) 3));} catch (Exception e) {LibraryStore.removeStagedBackup(partFile);if (e instanceof ErrnoException && ((ErrnoException) e).errno == OsConstants.ENOSPC) {throw new UserFacingException(R.string.import_no_space);} else {throw e;}}holder.value = target;return Unit.INSTANCE;
      }
      // Stores the payload before running the task. It is cleared again only for
      // ActivityNotFoundException, which is then rethrown.
      case 13:
      {MainActivity activity = (MainActivity) this.second;Object payload = this.third;Task task = (Task) this.first;int requestCode = MainActivity.$stable;activity.viewModel().peerEdition = payload;try {task.invoke();return Unit.INSTANCE;
        } catch (ActivityNotFoundException e) {activity.viewModel().peerEdition = null;throw e;
        }
      }
      // Refuses a label that is already taken, checks capacity, writes the container through a
      // .part and a .vdf.part file with the secret, and requires addEntry to be confirmed. The
      // .vdf.part file is deleted in finally whether creation succeeds or throws.
      case 14:
      {Context context = (Context) this.third;CopySpec spec = (CopySpec) this.first;byte[] secret = (byte[]) this.second;int requestCode = MainActivity.$stable;LibraryStore library = LibraryStore.INSTANCE;String label = spec.label;if (!LibraryStore.isNameAvailable(label, null)) {throw new UserFacingException(R.string.label_refused);}library.checkCapacity();File dir = LibraryStore.getContainerDir(context, false);String id = IdGenerator.generateId();File partFile = new File(dir, id.concat(".vdf.part"));try {LibraryStore.createContainer(context, spec, new File(dir, id.concat(".part")), partFile, secret, 32);LibraryStore.requireConfirmed(library.addEntry(context, partFile, LibraryStore.createEntry(id, label, false), DefaultAfterMove.INSTANCE, DefaultCommitHook.INSTANCE));} finally {partFile.delete();}return Unit.INSTANCE;
      }
      // When an anchor is given, seeks by its index relative to the current group, then collects
      // slots from there and takes the last slot's key. If that key is non-null and slotsFor
      // returns slots, their head is replaced by a Slot with the same position, a null middle
      // field and the key, and the result joins the collected and following slots with the extras
      // map.
      case 15:
      {Anchor anchor = (Anchor) this.third;SlotTable table = (SlotTable) this.first;OperationState operations = (OperationState) this.second;if (anchor != null) {table.seek(table.anchorIndex(anchor) - table.currentGroup);}List list = SlotSelector.collect(table, null, table.currentGroup, null);Slot last = (Slot) CollectionUtil.lastOrNull(list);Integer key;if (last != null) {key = last.key;} else {key = null;}List following = operations.slotsFor(key);if (key != null) if (!following.isEmpty()) {Slot head = (Slot) CollectionUtil.first(following);List rest = CollectionUtil.withoutFirst(following);Slot replaced = new Slot(head.position, null, key);following = CollectionUtil.concat(Coroutines.singletonList(replaced), rest);}List combined = CollectionUtil.concat(list, following);Map map = operations.extras();return new Result(combined, map);
      }
      // Runs the task first, then opens the picker with a SlotTask for the request's entry.
      case 16:
      {Task task = (Task) this.third;MainActivity activity = (MainActivity) this.second;OpenRequest params = (OpenRequest) this.first;task.invoke();Certificate entry = params.entry;activity.getClass();entry.getClass();MainActivity.launchPicker(activity, new SlotTask(activity, entry, (byte) 1));return Unit.INSTANCE;
      }
      // Clears the dispatcher's current item and captures the session's index before the
      // LaunchTask runs on the shared executor, so the launch uses the index from the moment of
      // the call.
      case 17:
      {Context context = (MainActivity) this.second;Certificate entry = (Certificate) this.third;Sheet session = (Sheet) this.first;Dispatcher.INSTANCE.setCurrent(null);int index = session.currentIndex();context.getClass();entry.getClass();Context applicationContext = context.getApplicationContext();java.util.concurrent.ExecutorService executor = AppHolder.executor;LaunchTask launch = new LaunchTask(applicationContext, entry, index);executor.execute(launch);return Unit.INSTANCE;
      }
      // getClass() on the text value throws NullPointerException when it is null, before any work
      // is queued with that text.
      case 18:
      {Context context = (MainActivity) this.second;OpenRequest request = (OpenRequest) this.third;AnimatedState textState = (MutableContent) this.first;Certificate entry = request.entry;String value = (String) textState.getValue();context.getClass();entry.getClass();value.getClass();Context applicationContext = context.getApplicationContext();AppHolder.executor.execute(new DispatchRunnable(applicationContext, entry, value, (byte) 22));return Unit.INSTANCE;
      }
      case 19:
      {ByteArrayHolder holder = (ByteArrayHolder) this.third;MutableContent selected = (MutableContent) this.first;MutableContent visible = (MutableContent) this.second;selected.setValue(holder);visible.setValue(Boolean.FALSE);return Unit.INSTANCE;
      }
      // Builds a 20-character code by mapping each of 0..19 through ValueMapper with no separator,
      // gives the same code to both transforms, then marks it as generated.
      case 20:
      {EntryTransform primary = (EntryTransform) this.third;EntryTransform secondary = (EntryTransform) this.first;MutableContent generated = (MutableContent) this.second;CapturePattern pattern = IdGenerator.pattern;String code = CollectionUtil.joinToString(kotlin.ranges.RangesKt.until(0, 20), "", null, null, new ValueMapper((byte) 13), 30);primary.invoke(code);secondary.invoke(code);generated.setValue(Boolean.TRUE);return Unit.INSTANCE;
      }
      // Always clears the text, but resets the dispatcher only when this screen is the activity's
      // foreground entry, compared by identity.
      case 21:
      {MainActivity activity = (MainActivity) this.second;ActivityToken screen = (ActivityToken) this.third;((MutableContent) this.first).setValue("");if (activity.currentForegroundEntry() == screen) {Dispatcher.INSTANCE.setCurrent(null);}return Unit.INSTANCE;
      }
      // Runs the task, then starts SharingActivity with the "entry" extra set to the entry id, or
      // null when no entry is given.
      case 22:
      {Task task = (Task) this.first;Context context = (MainActivity) this.second;Certificate entry = (Certificate) this.third;task.invoke();Intent intent = new Intent(context, SharingActivity.class);String alias;if (entry == null) {alias = null;} else {alias = entry.id;}context.startActivity(intent.putExtra("entry", alias));return Unit.INSTANCE;
      }
      // Reached for any opcode outside 0..22. A capture bundle is used only while the mode flag is
      // set; mode then ends up as the bundle's imageFormat, or 0 without a bundle, and the factory
      // builds the session from it and the holder's two parameter maps.
      default:
      {Holder2 holder = (Holder2) this.third;Factory factory = (Factory) this.first;CameraGraphHolder graph = (CameraGraphHolder) this.second;CaptureBundle bundle;if (((StateFlag) holder.modeFlag.getValue()).isSet()) {bundle = (CaptureBundle) holder.bundle.getValue();} else {bundle = null;}int mode;if (bundle != null) {mode = bundle.imageFormat;if (mode == 1) {mode = 1;} else if (mode != 0) {if (mode == 0 || mode == 1) {Log.e("CXCP", "Custom operating mode " + mode + " conflicts with standard modes");Preconditions.failArgument("kotlin.Unit");return null;}} else {mode = 0;}} else {mode = 0;}return factory.create(mode, bundle, false, graph, null, (Map) holder.sessionParams.getValue(), (Map) holder.extraParams.getValue());}}} catch (Throwable throwable) {throw sneakyThrow(throwable);}}

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the original throwable leaves unchanged; the method
    // never returns, and its RuntimeException type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
