package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.system.OsConstants;
import android.util.AtomicFile;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Helpers for partial capture files and the single pending-capture journal record held by
 * EqualityPolicy.Policy7.
 */
public abstract class CaptureFiles {
   /**
    * A hidden name of 24 lowercase hex digits with a .part suffix, under either folder.
    */
   public static final CapturePattern partialCapturePattern =
         new CapturePattern("(?:/Pictures/ValsaRa/\\.hd-capture-|/Movies/ValsaRa/\\.hd-video-)[0-9a-f]{24}\\.part");

   /** Removes a partial capture file and its journal record, provided the journal points at this capture. */
   public static final void discardPartialCapture(RootWorker rootWorker, Context ctx, CaptureEntry capture) {
      try {
         String partial = capture.partial;
         EqualityPolicy vaults = EqualityPolicy.Policy7;
         // Acts only when the journal names exactly this capture; any other state fails the check.
         if (vaults.getJournal(ctx).equals(new JournalRecord(capture))) {
            try {
               StatInfo stat = rootWorker.statPath(partial);
               if (!stat.exists()) {
                  throw new ConflictException(OsConstants.ENOENT);
               }
               if (stat.isFile()) {
                  rootWorker.sendLongNameRequest(partial);
               } else {
                  throw new ConflictException(OsConstants.EISDIR);
               }
            } catch (ConflictException e) {
               // A partial that is already gone counts as removed, so the record can still be
               // cleared.
               if (e.errno != OsConstants.ENOENT) {
                  throw e;
               }
            }

            if (vaults.removeJournalIfMatches(ctx, capture)) {
               return;
            }
            Errors.illegalState("Check failed.");
            return;
         }
         Errors.illegalState("Check failed.");
      } catch (Throwable t) {
         // Checked exceptions pass through undeclared.
         throw sneakyThrow(t);
      }
   }

   /** Maps a capture failure to a user-facing string resource. */
   public static final int captureErrorResId(ConflictException e, int fallbackResId) {
      if (e.errno == OsConstants.EEXIST) {
         return R.string.capture_name_taken;
      } else {
         // A null lookup falls back to the caller's resource.
         Integer resolved = errnoMessage(e.errno);
         return resolved != null ? resolved : fallbackResId;
      }
   }

   /** Records the capture in the journal, then creates the partial file; drops the record if the name is taken. */
   public static final void beginCapture(RootWorker rootWorker, Context ctx, CaptureEntry capture) {
      try {
         // Precondition: no capture is pending.
         if (!EqualityPolicy.Policy7.getJournal(ctx).equals(NoEntry.INSTANCE)) {
            Errors.illegalState("Check failed.");
            return;
         }

         try {
            // A stat naming a file means the name is taken; only ENOENT (or none) lets the capture proceed.
            if (rootWorker.statPath(capture.partial).exists()) {
               throw new ConflictException(OsConstants.EEXIST);
            }
         } catch (ConflictException e) {
            if (e.errno != OsConstants.ENOENT) {
               throw e;
            }
         }

         EqualityPolicy vaults = EqualityPolicy.Policy7;
         // The record is committed before the partial is created, so any partial made here already
         // has a record naming it.
         synchronized (vaults) {
            File file = new File(ctx.getNoBackupFilesDir(), "capture-pending.json");
            String json = new JSONObject().put("entryId", capture.entryId).put("volumeId", capture.volumeId)
                  .put("partial", capture.partial).toString();
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            // The encoded record is wiped once written, whatever the outcome.
            try {
               try {
                  Closer write = new Closer(new AtomicFile(file), bytes);
                  try {
                     Closer.commit(write);
                  } catch (Throwable t) {
                     write.close();
                     throw t;
                  }
                  write.close();
               } catch (Exception e) {
                  // After a failed write no pending record is kept in memory.
                  EqualityPolicy.cachedJournal = null;
                  throw new IOException("capture journal", e);
               }
            } finally {
               Arrays.fill(bytes, 0, bytes.length, (byte)0);
            }
            EqualityPolicy.cachedJournal = new JournalRecord(capture);
         }

         try {
            // Lets the catch below name the worker's errno exception, which arrives unchecked.
            if (false) {
               throw (ConflictException)null;
            }
            // Op 12 makes a directory; an empty file is made by opening it for writing.
            rootWorker.sendIntRequest(rootWorker.sendFlagRequest(capture.partial, true));
         } catch (ConflictException e) {
            // On EEXIST the partial was not created here, so the record is dropped; other failures
            // keep it for a later discard.
            if (e.errno == OsConstants.EEXIST) {
               EqualityPolicy.Policy7.removeJournalIfMatches(ctx, capture);
            }

            throw e;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static final void storeCaptureData(RawEntry dispatched, String base64) {
      AppHolder.INSTANCE.register(dispatched, new EntryUpdateWithFlag(base64, (byte)6));
   }

   /** Whether the capture belongs to the given entry and, if it names one, the given volume. */
   public static final boolean matchesEntry(CaptureEntry capture, String expectedEntryId, String expectedVolumeId) {
      String volumeId = capture.volumeId;
      // An empty volume id matches any volume.
      return Intrinsics.areEqual(capture.entryId, expectedEntryId)
            && (volumeId.length() == 0 || volumeId.equals(expectedVolumeId));
   }

   /** Builds a capture entry from a raw entry's id and volume. */
   public static final CaptureEntry readCaptureEntry(RawEntry read, String partial) {
      String volumeId = (String)read.volumeId;
      // A missing volume becomes "", which matchesEntry treats as any volume.
      return new CaptureEntry((String)read.entryId, volumeId == null ? "" : volumeId, partial);
   }

   /** The message for a worker errno that has one of its own, else null. */
   public static final Integer errnoMessage(int errno) {
      if (errno == OsConstants.EACCES || errno == OsConstants.EPERM || errno == OsConstants.EROFS) {
         return R.string.error_permissions;
      }
      if (errno == OsConstants.EBUSY) {
         return R.string.error_busy;
      }
      if (errno == OsConstants.ETIMEDOUT) {
         return R.string.error_timeout;
      }
      if (errno == OsConstants.EINVAL) {
         return R.string.error_invalid;
      }
      return null;
   }

   /**
    * Length of the JPEG at the start of the buffer: up to its last end-of-image marker (FF D9),
    * or -1 when it does not start with a start-of-image marker (FF D8) or has no end.
    */
   public static final int jpegLength(ChunkedBuffer buffer) {
      int size = buffer.size;
      if (size < 4 || buffer.byteAt(0) != (byte)0xff || buffer.byteAt(1) != (byte)0xd8) {
         return -1;
      }
      for (int i = size - 2; i >= 2; i--) {
         if (buffer.byteAt(i) == (byte)0xff && buffer.byteAt(i + 1) == (byte)0xd9) {
            return i + 2;
         }
      }
      return -1;
   }

   /**
    * Publishes a capture under its final name. A photo is first written from memory into its
    * partial file (journal first); a video's partial file is checked and closed. A failed rename
    * with no errno reply may or may not have happened: PublishUncertainException.
    */
   public static final void publish(Context context, CaptureCallback2 capture) {
      try {
         CaptureManager.INSTANCE.ensureNotExpired(context, capture);
         if (capture.sink instanceof OpenState) {
            ((OpenState)capture.sink).handle.checkFileType();
         }
         AppHolder.INSTANCE.register(capture.entry, new CopyAction(context, capture, (byte)0));
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /** Creates the capture folder and its parent where missing (worker op 12 makes one directory). */
   public static final void ensureFolder(RootWorker worker, String partial) {
      String folder = partial.substring(0, partial.lastIndexOf('/'));
      for (String dir : new String[]{folder.substring(0, folder.lastIndexOf('/')), folder}) {
         boolean exists;
         try {
            if (false) {
               throw (ConflictException)null;
            }
            exists = worker.statPath(dir).exists();
         } catch (ConflictException e) {
            if (e.errno != OsConstants.ENOENT) {
               throw sneakyThrow(e);
            }
            exists = false;
         }
         if (!exists) {
            worker.sendNameRequest(dir);
         }
      }
   }

   /** Runs on the worker for publish: writes a photo's partial file, then renames the partial to the final path. */
   public static final void publishWith(RootWorker worker, Context context, CaptureCallback2 capture) {
      try {
         CaptureEntry entry = readCaptureEntry(capture.entry, capture.partialName);
         if (capture.sink instanceof ClosedState) {
            ensureFolder(worker, capture.partialName);
            // A retry first removes what an earlier attempt left.
            if (EqualityPolicy.Policy7.getJournal(context).equals(new JournalRecord(entry))) {
               discardPartialCapture(worker, context, entry);
            }
            beginCapture(worker, context, entry);
            int handle = worker.sendFlagRequest(capture.partialName, true);
            try {
               capture.buffer().copyTo((offset, data, count) -> new WriteRequest(offset, data, count, handle).invoke(worker));
               worker.sendModeRequest(handle);
            } finally {
               worker.sendIntRequest(handle);
            }
         }
         try {
            worker.sendPairRequest(capture.partialName, capture.path);
         } catch (Exception e) {
            if (e instanceof ConflictException) {
               throw e;
            }
            throw new PublishUncertainException();
         }
         synchronized (CaptureManager.INSTANCE) {
            capture.status = CaptureStatus.Confirmed;
         }
         try {
            EqualityPolicy.Policy7.removeJournalIfMatches(context, entry);
         } catch (Exception ignored) {
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Copies a captured JPEG image (one plane) into the photo buffer; false for any other image.
    * A buffer too small for it throws OverflowException.
    */
   public static final boolean writeJpeg(ag1 image, ChunkedBuffer buffer) {
      PlaneProxy[] planes = image.getPlanes();
      if (image.getFormat() != 256 || planes.length != 1) {
         return false;
      }
      java.nio.ByteBuffer data = planes[0].getBuffer().duplicate();
      byte[] chunk = new byte[65536];
      long position = 0;
      try {
         while (data.hasRemaining()) {
            int n = Math.min(chunk.length, data.remaining());
            data.get(chunk, 0, n);
            buffer.write(position, chunk, 0, n);
            position += n;
         }
      } finally {
         Arrays.fill(chunk, (byte)0);
      }
      return position > 0;
   }

   /** Rethrows any throwable, checked or not, without declaring it. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast rethrows the throwable as is; the return type only lets callers write
      // throw.
      throw (T) thrown;
   }
}
