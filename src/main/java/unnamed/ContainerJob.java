/*
 * Runs one of several background jobs, picked by kind, and returns its result from invoke. The
 * five Object slots hold each job's inputs, and the matching switch branch casts them back, so the
 * constructor used and the slots it fills must agree with that branch. The jobs cover starting a
 * password-protected export, copying a document, exporting and verifying container files,
 * importing a source through a worker process, clearing form fields, sealing a volume key for
 * recipients and unlocking with a recovery key. Most branches return Unit, and case 6 returns the
 * sealed bytes. Any throwable leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContainerJob implements Task {
   /**
    * Selects the branch in invoke: values 0 to 6 each have their own case, and any other value
    * runs the default recovery-key unlock.
    */
   public final byte kind;
   /**
    * The slots are untyped and each branch casts them, so a wrong type shows up only as a
    * ClassCastException when invoke runs.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object fifthArg;

   /**
    * Stores the arguments as given; the caller must pick a kind whose branch expects these objects
    * in these slots.
    */
   public ContainerJob(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, byte kind) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.fifthArg = fifthArg;
   }

   /**
    * Builds a kind 5 job: the third field goes to thirdArg while first and second go to fourthArg
    * and fifthArg, which is the order case 5 reads them back in.
    */
   public ContainerJob(ExclusiveRunner runner, NetworkJob job, MutableContent first, MutableContent second, MutableContent third) {
      this.kind = 5;
      this.firstArg = runner;
      this.secondArg = job;
      this.fourthArg = first;
      this.fifthArg = second;
      this.thirdArg = third;
   }

   /**
    * Builds a kind 2 job: title goes to thirdArg and the descriptor array to firstArg, matching
    * the casts in case 2.
    */
   public ContainerJob(String title, ParcelFileDescriptor[] descriptors, Uri uri, Context context, String detail) {
      this.kind = 2;
      this.thirdArg = title;
      this.firstArg = descriptors;
      this.secondArg = uri;
      this.fourthArg = context;
      this.fifthArg = detail;
   }

   @Override
   public final Object invoke() {
      // Every throwable from any branch is rethrown through sneakyThrow, so checked exceptions
      // such as IOException leave invoke undeclared and unwrapped.
      try {
         Unit result = Unit.INSTANCE;
         // Only case 6 assigns this; it stays null when the entry is missing or the size checks
         // fail.
         byte[] sealed = null;
         switch (this.kind) {
            case 0: {
               ActivityState2 state = (ActivityState2) this.firstArg;
               Context context = (MainActivity) this.secondArg;
               String target = (String) this.thirdArg;
               MutableContent passwordField = (MutableContent) this.fourthArg;
               MutableContent confirmField = (MutableContent) this.fifthArg;
               // Reads at most 4096 bytes of the password text; a null result sets the password
               // error on the state, and nothing else happens.
               byte[] password = ComposeUtils.readBoundedBytes((String) passwordField.getValue(), 4096);
               if (password == null) {
                  state.setError(context.getString(R.string.encrypted_copy_password));
               } else {
                  // Both text fields are cleared once the password bytes are taken, whether or not
                  // an export starts.
                  passwordField.setValue("");
                  confirmField.setValue("");
                  Context applicationContext = context.getApplicationContext();
                  // An export starts only for a copy with pending URIs, no selected alias and a
                  // Locked lock state; any other combination falls through to the wipe.
                  if (state.asCopy && !state.pendingUris().isEmpty() && state.selectedAlias.getValue() == null) {
                     if (AppHolder.lockStatus().state == LockState.Locked) {
                        List items = state.pendingUris();
                        // A new flag replaces the state's cancel flag, so a cancel reaches only
                        // this export.
                        AtomicBoolean cancelled = state.cancelFlag = new AtomicBoolean();
                        state.setError(null);
                        state.setProgress(new Progress(0, 0L, 0L, 0, 14));
                        AppHolder.executor.execute(new ExportTask(applicationContext, state, cancelled, password, items, target));
                        // Returning here skips the wipe below, because the password array now
                        // belongs to ExportTask.
                        return result;
                     }
                  }

                  // The password is not handed on, so wipe it here
                  Arrays.fill(password, 0, password.length, (byte) 0);
               }

               return result;
            }
            case 1: {
               AtomicBoolean started = (AtomicBoolean) this.firstArg;
               Context context = (Context) this.secondArg;
               Uri uri = (Uri) this.thirdArg;
               File file = (File) this.fourthArg;
               List items = (List) this.fifthArg;
               // The flag is set before the copy runs, so it is true even if copyFrom throws.
               started.set(true);
               String name = file.getName();
               return CopyHelper.copyFrom(context, uri, name, items);
            }
            case 2: {
               String title = (String) this.thirdArg;
               ParcelFileDescriptor[] descriptors = (ParcelFileDescriptor[]) this.firstArg;
               Uri uri = (Uri) this.secondArg;
               Context context = (Context) this.fourthArg;
               String detail = (String) this.fifthArg;
               // When runWithProgress returns false, descriptors[1] is closed with an error
               // message so the failure is reported on it; any exception from that close is
               // ignored.
               if (!AppHolder.runWithProgress(
                  R.string.export_failed,
                  title,
                  null,
                  null,
                  null,
                  new ExportCallback(descriptors, uri, context, detail),
                  244
               )) {
                  try {
                     descriptors[1].closeWithError("source edition is busy");
                  } catch (Exception ignored) {
                     // best effort
                  }
               }

               return result;
            }
            case 3: {
               Context context = (Context) this.firstArg;
               Uri uri = (Uri) this.secondArg;
               AtomicBoolean cancelled = (AtomicBoolean) this.thirdArg;
               IntCounter counter = (IntCounter) this.fourthArg;
               Ref.LongRef latch = (Ref.LongRef) this.fifthArg;
               ValueSource cancelCheck = new ValueSource(cancelled, (byte) 2);
               DispatchLambda progress = new DispatchLambda(counter, latch, context, (byte) 6);
               // Counts verified copies; the count feeds the progress callback and decides the
               // empty check after the loop.
               IntCounter exported = new IntCounter();
               DirectoryStream<Path> stream = Files.newDirectoryStream(LibraryStore.getContainerDir(context, true).toPath());
               try {
                  Iterator<Path> iterator = stream.iterator();
                  while (iterator.hasNext()) {
                     Path path = iterator.next();
                     boolean regularFile = false;
                     // Only names that match containerPattern are examined, and only regular files
                     // are copied, read without following links; a file removed between listing
                     // and reading is skipped.
                     if (FileUtils.containerPattern.matches(path.getFileName().toString())) {
                        try {
                           BasicFileAttributes attributes = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
                           regularFile = attributes.isRegularFile();
                        } catch (NoSuchFileException ignored) {
                           // the file vanished while listing
                        }
                     }

                     if (regularFile) {
                        File file = path.toFile();
                        CopySettings settings = new CopySettings(true, cancelCheck);
                        // Any result other than Verified stops the whole export with an
                        // IOException.
                        if (CopyHelper.copyAndVerify(context, file, settings, new DispatchFunction(progress, exported, (byte) 22),
                              new MainActionTask(context, uri, file, (byte) 10)) != VerifyResult.Verified) {
                           throw new IOException("Recovery copy could not be verified");
                        }

                        // Progress is reported after each verified file with the running count,
                        // for example 1, 2 and 3 for three files.
                        progress.invoke(++exported.value, null);
                     }
                  }
               } catch (Throwable failure) {
                  // Rethrows the original failure while closeFinally closes the stream with that
                  // failure passed along.
                  try {
                     throw failure;
                  } finally {
                     Closer2.closeFinally(stream, failure);
                  }
               }

               // Reached only on success, so the stream is closed once on either path.
               stream.close();
               // A folder with no matching regular files counts as a failure: Failures.fail is
               // called and null is returned instead of Unit.
               if (exported.value == 0) {
                  Failures.fail("No container files to export");
                  result = null;
               }

               return result;
            }
            case 4: {
               Context context = (Context) this.firstArg;
               Uri uri = (Uri) this.secondArg;
               byte[] expectedDigest = (byte[]) this.thirdArg;
               byte[] password = (byte[]) this.fourthArg;
               byte[] keyfile = (byte[]) this.fifthArg;
               LibraryStore library = LibraryStore.INSTANCE;
               String authority = uri.getAuthority();
               // A URI whose authority equals the one from BigIntConverter.authority is refused
               // with the import_own message before any file work.
               if (Intrinsics.areEqual(authority, BigIntConverter.authority(context))) {
                  throw new UserFacingException(R.string.import_own);
               }

               library.checkCapacity();
               File containersDir = LibraryStore.getContainerDir(context, false);
               String id = IdGenerator.generateId();
               // The staging name joins a dot, a new id and -import; once mkdir succeeds, the
               // finally block below removes the directory on every exit.
               File staging = new File(containersDir, Util.concat(".", id, "-import"));
               if (staging.mkdir()) {
                  try {
                     File source = new File(staging, "source");
                     // readDocument copies the URI into source and returns a digest, which is
                     // compared with MessageDigest.isEqual, whose time does not depend on where
                     // the bytes differ.
                     byte[] digest = LibraryStore.readDocument(context, uri, source);
                     AppHolder app = AppHolder.INSTANCE;
                     if (app.jobCancelled()) {
                        throw new IOException("import cancelled");
                     }

                     if (!MessageDigest.isEqual(digest, expectedDigest)) {
                        throw new UserFacingException(R.string.veracrypt_digest_mismatch);
                     }

                     // Space is checked against the source length; messageId starts as
                     // import_no_space, and the errno handler keeps that value for ENOSPC.
                     boolean hasSpace = LibraryStore.hasRoomFor(source.length(), library.getFreeSpace(context));
                     int messageId = R.string.import_no_space;
                     if (!hasSpace) {
                        throw new UserFacingException(R.string.import_no_space);
                     }

                     File output = new File(staging, "import.vdf");
                     // A false result means the name already exists, so the job stops instead of
                     // writing into an existing file.
                     if (!output.createNewFile()) {
                        throw new IOException("import output already exists");
                     }

                     // owner read/write only (0600)
                     Os.chmod(output.getPath(), 384);
                     String label = context.getString(R.string.veracrypt_converting);
                     app.showProgress(label, 0.0F);
                     // The worker gets the jobCancelled check as a callback, and the cancel hook
                     // below kills it, so a cancel can reach the process while it runs.
                     ServerProcess process = WorkerLauncher.start(context, "import-veracrypt", source, false, output,
                           new BoundMethodRef(0, app, AppHolder.class, "jobCancelled", "jobCancelled()Z", 0, (byte) 27));
                     RootWorker worker = new RootWorker(process.input, process.output, process);
                     try {
                        app.addCancelHook(new BoundMethodRef(0, worker, RootWorker.class, "kill", "kill()V", 0, (byte) 26));
                        // Checked again after the hook is installed, to cover a cancel that came
                        // before it was registered.
                        if (app.jobCancelled()) {
                           throw new IOException("import cancelled");
                        }

                        worker.sendPairCopy(password, keyfile, new LabelledProgress(label, (byte) 12));
                     } catch (ConflictException error) {
                        // Maps the worker's errno to a message: EBADMSG gives source_refused,
                        // EINVAL, ENOTSUP, ENODEV or EPROTONOSUPPORT give source_unsupported,
                        // ENOSPC keeps import_no_space, and any other code rethrows the original
                        // exception.
                        int code = error.errno;
                        if (code == OsConstants.EBADMSG) {
                           messageId = R.string.veracrypt_source_refused;
                        } else if (code == OsConstants.EINVAL || code == OsConstants.ENOTSUP
                              || code == OsConstants.ENODEV || code == OsConstants.EPROTONOSUPPORT) {
                           messageId = R.string.veracrypt_source_unsupported;
                        } else if (code != OsConstants.ENOSPC) {
                           throw error;
                        }

                        throw new UserFacingException(messageId);
                     } finally {
                        // The worker is killed on every path, success included.
                        worker.kill();
                     }

                     app.clearProgress();
                     String importLabel = context.getString(R.string.veracrypt_import_label);
                     // If the import is not confirmed, the job fails with published_unconfirmed;
                     // the finally block still removes staging.
                     if (!LibraryStore.importContainer(library, context, id, output, importLabel, null, null, false, 112).confirmed) {
                        throw new UserFacingException(R.string.veracrypt_published_unconfirmed);
                     }
                  } finally {
                     // A failed delete only logs a warning, so it does not replace the job's own
                     // outcome or exception.
                     if (!kotlin.io.FilesKt.deleteRecursively(staging)) {
                        Log.w("VaultKeeper", "Could not remove private import staging. Startup will retry.");
                     }
                  }

                  return result;
               }

               // Reached when mkdir returns false, for example when the directory already exists.
               Failures.fail("import staging directory");
               return null;
            }
            case 5: {
               ExclusiveRunner runner = (ExclusiveRunner) this.firstArg;
               NetworkJob job = (NetworkJob) this.secondArg;
               MutableContent first = (MutableContent) this.fourthArg;
               MutableContent second = (MutableContent) this.fifthArg;
               MutableContent third = (MutableContent) this.thirdArg;
               runner.startOnce();
               first.setValue("");
               second.setValue("");
               third.setValue("");
               // Resets the UI state only if it still refers to this job, so a newer job's state
               // is left alone.
               if (NetworkLocationStore.uiState.getValue() == job) {
                  NetworkLocationStore.setUiState(null);
               }

               return result;
            }
            case 6: {
               Context context = (Context) this.firstArg;
               Certificate entry = (Certificate) this.secondArg;
               byte[] password = (byte[]) this.thirdArg;
               byte[] recoveryKey = (byte[]) this.fourthArg;
               Set recipients = (Set) this.fifthArg;
               if (entry != null) {
                  // An empty array is passed as the third argument to verifyVolume.
                  byte[] empty = new byte[0];
                  RootWorker worker = CaptureHelper.startServerOrCheck(context, "serve", LibraryStore.INSTANCE.getEntryFile(context, entry), false, new WorkerHook((byte) 26));
                  byte[] volumeKey;
                  try {
                     // The worker is killed whether verification returns or throws.
                     volumeKey = worker.verifyVolume(password, recoveryKey, empty);
                  } finally {
                     worker.kill();
                  }

                  int size = recipients.size();
                  // Sealing needs 1 to 32 recipients, a 16-byte volume key and a 32-byte recovery
                  // key. For example, 3 recipients with those lengths are sealed, while 33
                  // recipients or a 24-byte volume key go to xq1.f and sealed stays null.
                  if (1 <= size && size < 33 && volumeKey.length == 16 && recoveryKey.length == 32) {
                     sealed = Keys.sealKey(context, "seal", new KeyParams(1, 65536, 1),
                           new SealTask(volumeKey, recoveryKey, recipients, context, (byte) 7), 8);
                  } else {
                     xq1.f("Failed requirement.");
                  }
               } else {
                  // A null entry goes to xq1.t without starting a worker.
                  xq1.t("Required value was null.");
               }

               return sealed;
            }
            default: {
               Context context = (Context) this.firstArg;
               byte[] recoveryKey = (byte[]) this.secondArg;
               kotlin.coroutines.CoroutineContext scope = (kotlin.coroutines.CoroutineContext) this.thirdArg;
               Certificate entry = (Certificate) this.fourthArg;
               byte[] secret = (byte[]) this.fifthArg;
               int length = recoveryKey.length;
               // Accepts recovery keys of 1 to 65536 bytes; an empty key or one of 65537 bytes
               // goes to xq1.f, and result becomes null.
               if (1 <= length && length < 65537) {
                  byte[] derived = Keys.openKey(context, "open", new KeyParams(48, 48, 1), new ContextAction(context, (byte) 6),
                        new RecoveryKeySource(recoveryKey, (byte) 3));
                  byte[] masterKey = ci.T0(derived, 16, 48);
                  try {
                     byte[] salt = ci.T0(derived, 0, 16);
                     // Stops here if the coroutine scope was cancelled during key derivation.
                     kotlinx.coroutines.JobKt.ensureActive(scope);
                     AppHolder app = AppHolder.INSTANCE;
                     if (entry == null) {
                        throw new IllegalStateException("Required value was null.");
                     }

                     // A null return from unlock is treated as failed verification and raised as
                     // an IllegalStateException.
                     if (app.unlock(entry, secret, "", false, masterKey, salt) == null) {
                        throw new IllegalStateException("The password, keyfile or selected container could not be verified.");
                     }
                  } finally {
                     // Both masterKey and derived are zeroed on every exit, success or failure.
                     Arrays.fill(masterKey, 0, masterKey.length, (byte) 0);
                     Arrays.fill(derived, 0, derived.length, (byte) 0);
                  }
               } else {
                  xq1.f("Failed requirement.");
                  result = null;
               }

               return result;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
