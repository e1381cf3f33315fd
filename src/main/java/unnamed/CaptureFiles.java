package unnamed;

import android.content.Context;
import android.system.OsConstants;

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
               if (rootWorker.statPath(partial).isDirectory()) {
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
         Integer resolved = ErrorCodes.lookup(e.errno, R.string.error_permissions);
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
            rootWorker.statPath(capture.partial);
            // A successful stat means the name is taken; only ENOENT lets the capture proceed.
            throw new ConflictException(OsConstants.EEXIST);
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
            byte[] bytes = json.getBytes(TextCharsets.UTF_8);
            // The encoded record is wiped once written, whatever the outcome.
            try {
               try {
                  FileWrite write = AtomicFiles.write(file, new WriteBytesAction(bytes, (byte)0));
                  try {
                     FileWrite.commit(write);
                  } catch (Throwable t) {
                     write.close();
                     throw t;
                  }
                  write.close();
               } catch (Exception e) {
                  // After a failed write no pending record is kept in memory.
                  EqualityPolicy.pendingJournal = null;
                  throw new IOException("capture journal", e);
               }
            } finally {
               Arrays.fill(bytes, 0, bytes.length, (byte)0);
            }
            EqualityPolicy.pendingJournal = new JournalRecord(capture);
         }

         try {
            rootWorker.sendNameRequest(capture.partial);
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
      ActivityStartupHelper.store.write(dispatched, new ActionDispatcher(base64, (byte)6));
   }

   /** Whether the capture belongs to the given entry and, if it names one, the given volume. */
   public static final boolean matchesEntry(CaptureEntry capture, String expectedEntryId, String expectedVolumeId) {
      String volumeId = capture.volumeId;
      // An empty volume id matches any volume.
      return Equality.areEqual(capture.entryId, expectedEntryId)
            && (volumeId.length() == 0 || volumeId.equals(expectedVolumeId));
   }

   /** Builds a capture entry from a raw entry's id and volume. */
   public static final CaptureEntry readCaptureEntry(RawEntry read, String partial) {
      String volumeId = (String)read.volumeId;
      // A missing volume becomes "", which matchesEntry treats as any volume.
      return new CaptureEntry((String)read.entryId, volumeId == null ? "" : volumeId, partial);
   }

   /** Rethrows any throwable, checked or not, without declaring it. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast rethrows the throwable as is; the return type only lets callers write
      // throw.
      throw (T) thrown;
   }
}
