/*
 * Pairs two objects with a one-byte type code so that many small, unrelated actions can be handed
 * around as one kind of value and run either through a() or as a Runnable on an executor. Each
 * code casts payload and receiver to the types its own branch expects, so whoever builds a task
 * must pair the right objects with the right code, or the task fails with a ClassCastException
 * when it runs. The actions include deleting or importing library entries, adding muxer tracks,
 * computing text-selection handle positions, checking camera stream use cases and deriving a key
 * fingerprint. Branches with a result return it directly; the others return Unit.INSTANCE, and
 * every throwable leaves a() undeclared through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.hardware.camera2.CameraCharacteristics;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

// Dispatcher Task
public final class DispatchTask implements c81, Runnable {

  // Type of task
  public final byte type;

  //================[ Variables ]================
  // Receiver object
  public final Object receiver;

  // Payload object
  public final Object payload;

  //================[ Constructors ]================
  // General constructor
  public DispatchTask( Object payload, Object receiver, byte type ) {
    // The argument order is payload, receiver, type, which is not the order of the fields; the
    // code alone decides which branch of a() runs, and unknown codes fall to the default branch.
    this.type = type;
    this.receiver = receiver;
    this.payload = payload;
  }

  //================[ Constructors ]================
  // Main activity constructor
  public DispatchTask( MainActivity activity, String path ) {
    // Fixes code 13, whose branch reads the activity from receiver and the path from payload, the
    // reverse of code 7, which takes the activity from payload.
    this.type = (byte)13;
    this.receiver = activity;
    this.payload = path;
  }

  //================[ Functions ]================
  // Runs the action selected by the type
  @Override
  public Object a() {
    // A single try wraps the whole switch so that checked exceptions thrown by any branch, such as
    // IOException or PendingIntent.CanceledException, can be rethrown without a throws clause on
    // a().
    try {
      switch ( type ) {
        case (byte)0: {
          ( (a62)receiver ).setValue( new Notice(
            (String)payload,"","","DATA-SAFETY.txt",null)
          );
          break;
        }
        case (byte)1: {
          ( (a62)receiver ).setValue( new Notice(
            ( (EntryName)payload ).name,"","","CAPTURE-SAFETY.txt",null)
          );
          break;
        }
        case (byte)2: {
          Context context = (Context)payload;
          Certificate entry = (Certificate)receiver;
          int i = MainActivity.$stable;
          LibraryStore openStore = LibraryStore.INSTANCE;
          context.getClass();
          // Deletion, the rewrite of the library list and the shortcut update all run while
          // holding the LibraryStore instance, so other code that locks it never sees the file
          // gone while the entry is still listed.
          synchronized ( openStore ) {
            entry.getClass();
            File entryFile = openStore.getEntryFile( context, entry );
            // A failed delete counts as success when the file no longer exists, so deleting an
            // entry that is already gone is not an error.
            if ( !entryFile.delete() && entryFile.exists() ) {
              throw new IOException("not deleted");
            }
            // The container directory is synced before the index is rewritten, so the file removal
            // is made durable first.
            FileUtils.syncDirectory( LibraryStore.getContainerDir(context,false) );
            Iterable editions = LibraryStore.getLibrary();
            ArrayList retained = new ArrayList();
            // Keeps every entry whose id differs from the deleted one; with ids [a, b, a] and
            // entry.id a, only [b] is written back, so duplicates of the id are removed too.
            for ( Object indexedItem : editions ) {
              Certificate currentEntry = (Certificate)indexedItem;
              if ( !Intrinsics.areEqual( currentEntry.id, entry.id ) ) {
                retained.add( indexedItem );
              }
            }
            openStore.replaceEntries( context, retained );
            // Errors from the shortcut and listener step are swallowed, so a failure there never
            // undoes or aborts the deletion that has already been committed.
            try {
              List shortcutIds = kotlin.collections.CollectionsKt.listOf( entry.id );
              String disabledMessage = context.getString( R.string.shortcut_removed );
              context.getSystemService( ShortcutManager.class ).
                disableShortcuts(shortcutIds, disabledMessage);
              w02.P(context).getClass();
              Iterator listeners = ( (ArrayList) w02.O(context) ).iterator();
              if ( listeners.hasNext() ) {
                if ( listeners.next() == null ) {
                  throw null;
                }
                throw new ClassCastException();
              }
            } catch ( Exception ignored ) {
            }
          }
          break;
        }
        case (byte)3: {
          ((MainActivity)payload).
            importLauncher.launch( (Intent)receiver );
          break;
        }
        case (byte)4: {
          Context context = (Context)payload;
          ImportSource importSource = (ImportSource)receiver;
          int i = MainActivity.$stable;
          ExportHelper helper = ExportHelper.instance;
          context.getClass();
          LibraryStore openStore = LibraryStore.INSTANCE;
          // The capacity check runs before any provider client is acquired, so a full store fails
          // without opening the source.
          openStore.checkCapacity();
          ContentResolver resolver = context.getContentResolver();
          Uri sourceUri = importSource.uri;
          ContentProviderClient client = resolver.acquireContentProviderClient(sourceUri);
          if ( null != client ) {
            try {
              // The recovery token travels as the valsara_recovery query parameter on the
              // read-only open, and the same token is passed to importStream below.
              ParcelFileDescriptor pfd = client.openFile(
                sourceUri.buildUpon().appendQueryParameter("valsara_recovery",String.
                          valueOf(importSource.recoveryToken)).build(),"r",null
              );
              if ( null == pfd ) {
                throw new IOException("source container unavailable");
              }
              ParcelFileDescriptor.AutoCloseInputStream stream =
                new ParcelFileDescriptor.AutoCloseInputStream(pfd);
              try {
                // The stored file name is the source name with .vdf appended, for example notes
                // becomes notes.vdf.
                openStore.importStream(
                        context, importSource.name.concat(".vdf"),
                  importSource.label, stream, importSource.recoveryToken
                );
              } catch ( Throwable importError ) {
                // On failure the stream and then the client are each passed to tx.q together with
                // the error before it is rethrown; on success the stream is closed and the client
                // is passed with null.
                tx.q(stream, importError);
                throw importError;
              }
              stream.close();
            } catch ( Throwable outerThrowable ) {
              tx.q(client, outerThrowable);
              throw outerThrowable;
            }
            tx.q(client, null);
            return Unit.INSTANCE;
          }
          // A null client means the provider for the URI could not be reached; the null return
          // below is reached only if Warning.fail returns.
          Warning.fail("source edition unavailable");
          return null;
        }
        case (byte)5: {
          MuxerWrapper wrapper = (MuxerWrapper)payload;
          MediaFormat format = (MediaFormat)receiver;
          MuxerSession muxerState = (MuxerSession)wrapper.target;
          muxerState.getClass();
          g42 muxer = muxerState.muxer;
          // w72.n receives whether the session has not started yet, because tracks are added to
          // muxerState only in this branch.
          w72.n( !muxerState.started );
          int trackId;
          try {
            if ( false ) {
              throw (u62)null;
            }
            float captureFps;
            // The negative of Float.MAX_VALUE marks an absent capture rate; a float-typed value
            // (MediaFormat type 3) is read directly, and any other type is read as an integer and
            // widened.
            if ( !format.containsKey("capture-rate") ) {
              captureFps = -3.4028235E38F;
            } else if ( format.getValueTypeForKey("capture-rate") == 3 ) {
              captureFps = format.getFloat("capture-rate");
            } else {
              captureFps = format.getInteger("capture-rate");
            }
            if ( captureFps != -3.4028235E38F ) {
              HashMap registry = xv3.a;
              int bits = Float.floatToIntBits(captureFps);
              // Big-endian bytes of the float
              byte[] floatBytes = { (byte)( bits >> 24 ),
                                    (byte)( bits >> 16 ),
                                    (byte)( bits >> 8 ),
                                    (byte)(bits) };
              muxer.c( new h12(floatBytes, "com.android.capture.fps", 23) );
            }
            j71 trackFormat = b60.o( format );
            j42 trackList = muxer.Z;
            // Track ids come from the muxer counter K0, read and then incremented, so successive
            // calls get 0, 1, 2 and so on.
            trackId = muxer.K0;
            muxer.K0 = trackId + 1;
            fr3 trackEntry = new fr3( trackId, trackFormat );
            ArrayList trackEntries = trackList.c;
            trackEntries.add(trackEntry);
            // The list is re-sorted after every add, so trackList.c stays ordered by SampleOrder
            // code 7, while I0 keeps the order in which tracks were added.
            Collections.sort(trackEntries, new SampleOrder((byte)7) );
            muxer.I0.add(trackEntry);
          } catch ( u62 unsupportedFormat ) {
            // u62 is checked, so it is wrapped to leave this branch; the returned value is the id
            // just assigned.
            throw new RuntimeException(unsupportedFormat);
          }
          return Integer.valueOf( trackId );
        }
        case (byte)6: {
          Context context = (Context)payload;
          BrokerServiceConnection serviceConnection = (BrokerServiceConnection)receiver;
          try {
            // Unbinding a connection that is not bound throws, and that exception is ignored here,
            // so unbinding twice is harmless.
            context.unbindService(serviceConnection);
          } catch ( Exception ignored4 ) {
          }
          break;
        }
        case (byte)7: {
          MainActivity mainActivity = (MainActivity)payload;
          mainActivity.openRootInFiles(
            ( (LockStatus)receiver ).path
          );
          break;
        }
        case (byte)8: {
          hh holder = (hh)payload;
          Finisher finisher = (Finisher)receiver;
          // finish is called only when the counter has reached zero; for any other count this task
          // does nothing.
          if ( ( (Counter)holder.Y ).get() == 0 ) {
            finisher.finish();
          }
          break;
        }
        case (byte)9: {
          v52 set = (v52)payload;
          je0 visitor = (je0)receiver;
          Object[] slotValues = set.b;
          long[] controlWords = set.a;
          // Control words are scanned from index 0 to length minus 2, eight slot bytes per word,
          // and slot i*8+j holds the value for byte j of word i.
          int last = controlWords.length - 2;
          // Visits every slot whose control byte marks it as occupied
          if ( last >= 0 ) {
            int i = 0;
            while ( true ) {
              long currentWord = controlWords[i];
              // A word whose mask test equals the mask has no slot to visit and is skipped without
              // looking at its bytes.
              if ( ( ( ~currentWord << 7 ) & currentWord & -9187201950435737472L ) !=
                    -9187201950435737472L ) {
                // span is 8 for each word before the last; for the last word i equals last, ~0
                // shifted right by 31 gives 1, so span is 7 and the final byte of that word is
                // never visited.
                int span = 8 - ( ~( i - last ) >>> 31);
                for ( int j = 0; j < span; j++ ) {
                  // A control byte below 128, with its high bit clear, marks an occupied slot; the
                  // word is shifted right 8 bits to reach the next byte.
                  if ( ( currentWord & 0xFF ) < 128L ) {
                    visitor.z(slotValues[ ( i << 3 ) + j ]);
                  }
                  currentWord >>= 8;
                }
                if ( span != 8 ) {
                  break;
                }
              }
              if ( i == last ) {
                break;
              }
              i++;
            }
          }
          break;
        }
        case (byte)10: {
          MainActivity mainActivity = (MainActivity)payload;
          // This is a reference comparison, so setCurrent(null) runs only when the receiver is the
          // exact object that the activity reports as its foreground entry.
          if ( ( (ActivityToken)receiver == mainActivity.currentForegroundEntry() ) ) {
            Dispatcher.INSTANCE.setCurrent(null);
          }
          break;
        }
        case (byte)11: {
          MainActivity activity = (MainActivity)payload;
          ExportFailedState failedState = (ExportFailedState)receiver;
          // The current entry is cleared first, then UriTask code 2 runs on the shared executor
          // with the application context rather than the activity.
          Dispatcher.INSTANCE.setCurrent(null);
          Uri uri = failedState.uri;
          activity.getClass();
          Context context = activity.getApplicationContext();
          AppHolder.executor.execute( new UriTask(
              context,uri,(byte)2) );
          break;
        }
        case (byte)12: {
          MainActivity activity = (MainActivity)payload;
          ImportSource importSource = (ImportSource)receiver;
          activity.getClass();
          Context context = activity.getApplicationContext();
          // TaggedRunnable2 code 11 receives the import source and runs on the shared executor,
          // not on the calling thread.
          AppHolder.executor.execute( new TaggedRunnable2(
            context, importSource,(byte)11) );
          break;
        }
        case (byte)13: {
          ((MainActivity)receiver).
            openRootInFiles( (String)payload );
          break;
        }
        case (byte)14: {
          w73 selection = (w73)payload;
          long viewBounds = ( (bk1)((a62)receiver).getValue() ).a;
          r63 layout = selection.f();
          // This default position is returned unchanged when there is no layout or no selection
          // mode.
          long cursorPosition = 9205357640488583168L;
          if ( null != layout ) {
            dd1 selectionMode = selection.e();
            int selectionMapping = -1;
            if ( null != selectionMode ) {
              selectionMapping = x73.$SwitchMap$unnamed$dd1[
                                      selectionMode.ordinal()];
            }
            // Mapping 1 measures from layout.a and mapping 2 from layout.b; mapping 3 fails with
            // the unsupported-cursor message and any other value goes to throwInternal.
            if ( selectionMapping != -1 ) {
              if ( selectionMapping != 1 ) {
                if ( selectionMapping != 2 ) {
                  if ( selectionMapping != 3 ) {
                    Preconditions.throwInternal();
                    return null;
                  }
                  Preconditions.failState(
"SelectionContainer does not support cursor"
                  );
                  return null;
                }
                cursorPosition = v9.x(
                  selection, viewBounds, layout.b
                );
              } else {
                cursorPosition = v9.x(
                  selection, viewBounds, layout.a
                );
              }
            }
          }
          return new cc2(cursorPosition);
        }
        case (byte)15: {
          Context context = (Context)payload;
          byte[] seedBytes = (byte[])receiver;
          context.getClass();
          seedBytes.getClass();
          int length = seedBytes.length;
          // Seeds of 1 to 2048 bytes inclusive are accepted; an empty seed or one of 2049 or more
          // bytes reaches failArgument instead.
          if ( 1 <= length && length < 2049 ) {
            ThreadPoolExecutor requested = Keys.executor;
            int derivationInput = 8;
            BytesTask tokenSource = new BytesTask( seedBytes, (byte)2 );
            // deriveKey gets the context, the fingerprint label, the KdfParams, a BytesTask
            // wrapping the seed and the value 8, and its output is turned into hex below.
            byte[] derivedKey = Keys.deriveKey(
              context,"fingerprint", new KdfParams(32,32,1), tokenSource, derivationInput
            );
            StringBuilder hexBuilder = new StringBuilder();
            hexBuilder.append("");
            int readIndex = 0;
            // Each derived byte becomes two lowercase hex digits, with empty strings appended as
            // prefix, separator and suffix; byte 0x0A gives 0a and byte -1 gives ff, so a 32-byte
            // key yields 64 characters.
            for ( byte currentByte : derivedKey ) {
              if ( ++readIndex > 1 ) {
                hexBuilder.append("");
              }
              hexBuilder.append( String.format( "%02x",Arrays.copyOf(
                  new Object[]{ Byte.valueOf( currentByte ) }, 1 ) ) );
            }
            hexBuilder.append("");
            String digest = hexBuilder.toString();
            return new Fingerprint( seedBytes, digest );
          }
          Preconditions.failArgument("Failed requirement.");
          return null;
        }
        case (byte)16: {
          zc3 currentNode = (zc3)payload;
          u01 pending = (u01)receiver;
          // When the node differs from pending.a, a ReadFrameTask code 12 for that node is passed
          // to na0.B0 along with pending.b, then owner.s is called with the scope only if both
          // scope and its owner are present.
          if ( !Intrinsics.areEqual( currentNode, pending.a ) ) {
            na0.B0( pending.b,
              new ReadFrameTask( currentNode,(byte)12 ) );
            or2 scope = pending.c;
            if ( null != scope ) {
              je0 owner = scope.a;
              if ( null != owner ) {
                owner.s( scope, null );
              }
            }
          }
          break;
        }
        case (byte)17: {
          // True only when every requested use case is advertised by the camera
          boolean rawUseCaseAdvertised = false;
          li3 owner = (li3) payload;
          List supportedSurfaces = (List) receiver;
          ak keys = wg3.a;
          pz cameraHandle = owner.a;
          cameraHandle.getClass();
          if ( Build.VERSION.SDK_INT >= 33 ) {
            CameraCharacteristics.Key key =
              CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
            key.getClass();
            long[] advertisedUseCases =
              (long[])( (vv)cameraHandle ).c( key );
            if ( ( null != advertisedUseCases ) && advertisedUseCases.length != 0 ) {
                // Advertised use cases go into a set so that each surface check is a lookup; with
                // advertised {1, 4} and surfaces asking for 1 and 4 the result is true, and if one
                // asks for 3 it is false.
                HashSet knownUseCases = new HashSet();
                int useCaseCount = advertisedUseCases.length;
                for ( int index = 0; index < useCaseCount; index++ ) {
                  long userCase = advertisedUseCases[index];
                  knownUseCases.add(userCase);
                }
                Iterator surfaceIterator = supportedSurfaces.iterator();
                while ( true ) {
                  // Reaching the end of the iterator means every surface matched, which also makes
                  // an empty surface list true when the camera advertises anything.
                  if ( !surfaceIterator.hasNext() ) {
                    rawUseCaseAdvertised = true;
                    break;
                  }
                  if ( !knownUseCases.contains(
                    ( (qi3)surfaceIterator.next() ).c.X ) ) {
                    break;
                  }
                }
            }
          }
          return rawUseCaseAdvertised;
        }
        case (byte)18: {
          Context context = (Context)payload;
          TextClassification classification = (TextClassification)receiver;
          CharSequence title = classification.getText();
          int requestCode;
          // The request code is the hash of the classified text, or 0 when there is no text, so
          // actions for the same text share a request code.
          if (null != title) {
            requestCode = title.hashCode();
          } else {
            requestCode = 0;
          }
          PendingIntent pendingIntent = PendingIntent.getActivity( context,
              requestCode, classification.getIntent(),
            201326592
          );
          // From API 34 the intent is sent with an options bundle built by j82.d and a cancelled
          // intent is only logged; below 34 a CanceledException leaves a() through the outer
          // catch.
          if ( Build.VERSION.SDK_INT >= 34 ) {
            try {
              pendingIntent.send(
                 j82.d(ActivityOptions.makeBasic()).toBundle()
              );
            } catch ( PendingIntent.CanceledException canceledError ) {
              Log.e(
                "TextClassification",
                "error sending pendingIntent: " + pendingIntent + " error: " + canceledError
              );
            }
          } else {
            pendingIntent.send();
          }
          break;
        }
        case (byte)19: {
          // Holds the default position returned whenever any lookup below is missing or the handle
          // lies too far from the line.
          long center = 9205357640488583168L;
          FieldSelectionManager manager = (FieldSelectionManager) payload;
          long viewBounds = ( (bk1)((a62)receiver).getValue() ).a;
          cc2 minOffset = manager.g();
          if ( null != minOffset ) {
            long limit = minOffset.a;
            lg atLimit = manager.k();
            if ( null != atLimit ) {
              if ( atLimit.Y.length() != 0 ) {
                dd1 selectionMode = (dd1)( manager.r ).getValue();
                int selectionMapping = -1;
                if ( null != selectionMode ) {
                  selectionMapping = vn3.$SwitchMap$unnamed$dd1[
                                          selectionMode.ordinal()];
                }
                if ( selectionMapping != -1 ) {
                  long handleOffset;
                  // Mappings 1 and 2 take the handle offset from the high 32 bits of
                  // manager.l().b, mapping 3 takes it from the low 32 bits, and any other value
                  // goes to throwInternal.
                  if ( ( selectionMapping != 1 ) && ( selectionMapping != 2 ) ) {
                    if ( selectionMapping != 3 ) {
                      Preconditions.throwInternal();
                      return null;
                    }
                    long range = manager.l().b;
                    int b = yo3.c;
                    handleOffset = range & 0xFFFFFFFFL;
                  } else {
                    long range = manager.l().b;
                    int b = yo3.c;
                    handleOffset = range >> 32;
                  }
                  int startIndex = (int)handleOffset;
                  at1 d = manager.d;
                  if ( null != d ) {
                    so3 layoutResult = d.d();
                    if ( null != layoutResult ) {
                      at1 state = manager.d;
                      if ( null != state ) {
                        lg annotatedText =
                          (lg)state.a.d;
                        if ( null != annotatedText ) {
                          // The offset is mapped through manager.b.k and clamped to the text
                          // length, then the desired x, taken from the high 32 bits of
                          // layoutResult.d(limit), is clamped to the horizontal span of the line
                          // holding that offset.
                          int transformedIndex = v72.f(
                            manager.b.k(startIndex),0,annotatedText.Y.length()
                          );
                          float desiredCoordinate =
                            Float.intBitsToFloat(
                              (int)( layoutResult.d(limit) >> 32 )
                            );
                          ro3 textLayout = layoutResult.a;
                          m42 lineHelper = textLayout.b;
                          int lineIndex = lineHelper.d(transformedIndex);
                          float startOffset =
                            textLayout.e(lineIndex);
                          float endOffset =
                            textLayout.f(lineIndex);
                          float clampedCoordinate =
                            v72.e( desiredCoordinate,
                              Math.min( startOffset, endOffset ),
                              Math.max( startOffset,endOffset )
                          );
                          // Clamped position, vertically centred on the line
                          if ( ( bk1.a( viewBounds, 0L ) ) ||
                               !( Math.abs(
                                 desiredCoordinate - clampedCoordinate ) >
                                 (int)( viewBounds >> 32 ) / 2 ) ) {
                            float top =
                              lineHelper.f(lineIndex);
                            float bottom =
                              lineHelper.b(lineIndex);
                            long horizontal = Float.floatToRawIntBits(clampedCoordinate);
                            long coal =
                              Float.floatToRawIntBits(
                                ( ( bottom - top ) / 2.0f ) + top
                              );
                            // The x float bits go into the high 32 bits and the y float bits into
                            // the low 32 bits; a line from 10 to 30 puts y at 20.
                            center = coal & 0xFFFFFFFFL | ( horizontal << 32 );
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          return new cc2(center);
        }
        case (byte)20: {
          CoroutineScope scope = (CoroutineScope)payload;
          e81 entryTransform = (e81)receiver;
          // UNDISPATCHED starts the coroutine on the calling thread right away and runs it until
          // its first suspension, before launch returns.
          kotlinx.coroutines.BuildersKt.launch( scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new Launch(
            entryTransform,null,( (byte)0) ));
          break;
        }
        case (byte)21: {
          j90 requestBuilder = (j90)payload;
          b00 setup = (b00)receiver;
          Executor cameraExecutor = ( (uz)requestBuilder.Y ).a;
          // An executor already set on the builder is returned as is; otherwise a single-thread
          // pool named CXCP-Camera-E is created and registered with setup under zz.THREAD through
          // ExecutorTask code 7.
          if ( null == cameraExecutor ) {
            he threadName = je.b( je.b,"CXCP-Camera-E");
            cameraExecutor = Executors.newFixedThreadPool(1,
              new ge(-3, threadName));
            cameraExecutor.getClass();
            setup.a( zz.THREAD,
              new ExecutorTask(cameraExecutor,(byte)7) );
          }
          return cameraExecutor;
        }
        case (byte)22: {
          return ( (RootWorker) payload ).readReply( (EntryTransform)receiver );
        }
        case (byte)24: {
          // ListenableFutureAdapter: the observer gets the adapter's (completed) value.
          ( (ValueObserver) receiver ).onNewData( ( (ListenableFutureAdapter) payload ).future.get() );
          break;
        }
        default: {
          // Covers code 23 and any other unlisted code: it asks the worker again and again,
          // building a new ReadFrameTask code 23 each time, with no pause or limit, until the
          // reply is true.
          RootWorker worker = (RootWorker) payload;
          s81 function = (s81)receiver;
          while( ( !( 
              (Boolean)worker.
                readReply( 
                  new ReadFrameTask(
                    function,(byte)23 
                  ) 
                ) 
              ).booleanValue() 
            )
            ) {
          }
          break;
        }
      }
      // Cases that break return Unit.INSTANCE; cases with their own result return directly.
      return Unit.INSTANCE;
    } catch ( Throwable error ) {
      throw sneakyThrow( error );
    }
  }

  /**
   * Runs the same action as a() so the task can be handed to executors, and drops any result.
   */
  @Override
  public void run() {
    a();
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
    // T is inferred as RuntimeException at the call site, so a checked throwable passes through
    // unchecked; the method never returns, and the throw in front of its call only satisfies the
    // compiler.
    throw (T)thrown;
  }
}
