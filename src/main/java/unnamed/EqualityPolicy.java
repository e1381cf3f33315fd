/*
 * Instances that differ only by a byte tag act as shared constants for many interfaces, and their
 * methods return fixed values such as never-equal, a unit size, a NaN-packed long and
 * left-to-right direction. The class also holds alignment constants and a composer-driven render
 * method for a navigation sheet button. It keeps the capture journal: the JSON file
 * "capture-pending.json" in no-backup storage is parsed into a JournalState and cached in a static
 * field. getJournal loads it once, and removeJournalIfMatches checks the cached entry, deletes the
 * file, syncs its directory and resets the cache.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.PointF;

import com.valsara.android.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class EqualityPolicy implements oj, d70, jh0, rr1, bt, uu2, s22, xd3, ParentHandler {
   /**
    * Null means not yet loaded. It is set to NoEntry after a successful removal and back to null
    * when removal fails, so the next getJournal reads the file again.
    */
   public static JournalState cachedJournal;
   public static final lq TopStart;
   public static final lq TopCenter;
   public static final lq TopEnd;
   public static final lq CenterStart;
   public static final lq Center;
   public static final lq CenterEnd;
   public static final lq BottomStart;
   public static final lq BottomCenter;
   public static final lq BottomEnd;
   public static final kq StartFraction;
   public static final kq CenterFraction;
   public static final kq EndFraction;
   public static final jq TopFraction;
   public static final jq MiddleFraction;
   public static final jq BottomFraction;
   public static final EqualityPolicy Policy1;
   public static final EqualityPolicy Policy2;
   public static final EqualityPolicy Policy3;
   public static final EqualityPolicy Policy4;
   public static final a0 specialPolicy;
   public static final EqualityPolicy Policy6;
   public static final EqualityPolicy Policy7;
   public static final EqualityPolicy Policy8;
   public static final da firstMode;
   public static final da secondMode;
   public static final EqualityPolicy Policy10;
   public static final EqualityPolicy Policy11;
   public static final EqualityPolicy Policy12;
   public static final EqualityPolicy Policy13;
   public static final EqualityPolicy Policy14;
   public static final EqualityPolicy Policy15;
   public static final EqualityPolicy Policy16;
   public static final EqualityPolicy Policy17;
   public static final LayoutDirection defaultDirection;
   public static final ho0 unitSize;
   public static final EqualityPolicy Policy18;
   public static final EqualityPolicy Policy19;
   public static final EqualityPolicy Policy20;
   public static final os2 unspecifiedRect;
   public static final EqualityPolicy Policy22;
   public static final EqualityPolicy Policy23;
   public static final EqualityPolicy Policy24;
   public static final EqualityPolicy Policy25;
   public static final EqualityPolicy Policy26;
   public static final EqualityPolicy Policy27;
   public static final EqualityPolicy Policy28;
   public static final EqualityPolicy NeverEqualPolicy;
   public final byte tag;

   static {
      // The first coordinate is horizontal (-1 start, 0 center, 1 end) and the second is vertical
      // (-1 top, 0 center, 1 bottom).
      TopStart = new lq(-1.0F, -1.0F);
      TopCenter = new lq(0.0F, -1.0F);
      TopEnd = new lq(1.0F, -1.0F);
      CenterStart = new lq(-1.0F, 0.0F);
      Center = new lq(0.0F, 0.0F);
      CenterEnd = new lq(1.0F, 0.0F);
      BottomStart = new lq(-1.0F, 1.0F);
      BottomCenter = new lq(0.0F, 1.0F);
      BottomEnd = new lq(1.0F, 1.0F);
      StartFraction = new kq(-1.0F);
      CenterFraction = new kq(0.0F);
      EndFraction = new kq(1.0F);
      TopFraction = new jq(-1.0F);
      MiddleFraction = new jq(0.0F);
      BottomFraction = new jq(1.0F);
      Policy1 = new EqualityPolicy((byte)1);
      Policy2 = new EqualityPolicy((byte)2);
      Policy3 = new EqualityPolicy((byte)3);
      Policy4 = new EqualityPolicy((byte)4);
      specialPolicy = new a0((byte)10);
      Policy6 = new EqualityPolicy((byte)6);
      Policy7 = new EqualityPolicy((byte)7);
      Policy8 = new EqualityPolicy((byte)8);
      firstMode = new da(1);
      secondMode = new da(2);
      Policy10 = new EqualityPolicy((byte)10);
      Policy11 = new EqualityPolicy((byte)11);
      Policy12 = new EqualityPolicy((byte)12);
      Policy13 = new EqualityPolicy((byte)13);
      Policy14 = new EqualityPolicy((byte)14);
      Policy15 = new EqualityPolicy((byte)15);
      Policy16 = new EqualityPolicy((byte)16);
      Policy17 = new EqualityPolicy((byte)17);
      defaultDirection = LayoutDirection.Ltr;
      unitSize = new ho0(1.0F, 1.0F);
      Policy18 = new EqualityPolicy((byte)18);
      Policy19 = new EqualityPolicy((byte)19);
      Policy20 = new EqualityPolicy((byte)20);
      // All four edges are NaN, so any comparison with these bounds is false.
      unspecifiedRect = new os2(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
      Policy22 = new EqualityPolicy((byte)22);
      Policy23 = new EqualityPolicy((byte)23);
      Policy24 = new EqualityPolicy((byte)24);
      Policy25 = new EqualityPolicy((byte)25);
      Policy26 = new EqualityPolicy((byte)26);
      Policy27 = new EqualityPolicy((byte)27);
      Policy28 = new EqualityPolicy((byte)28);
      // Tag 29 is the only tag toString gives a name to.
      NeverEqualPolicy = new EqualityPolicy((byte)29);
   }

   public EqualityPolicy(byte tag) {
      this.tag = tag;
   }

   public static UiModifier withAlignment(UiModifier base, lq alignment) {
      // The hr element is appended through then, so it follows every element already in base.
      return base.then(new hr(alignment));
   }

   public static JournalState loadCaptureJournal(Context context) {
      File noBackupFilesDir = context.getNoBackupFilesDir();
      File file = new File(noBackupFilesDir, "capture-pending.json");
      // A missing file gives NoEntry. A file that exists but cannot be opened, read or parsed
      // gives JournalError, so callers can tell "nothing pending" from "unreadable".
      if (!file.exists()) {
         return NoEntry.INSTANCE;
      }
      InputStreamReader reader;
      try {
         Charset charset = kotlin.text.Charsets.UTF_8;
         FileInputStream stream = new FileInputStream(file);
         reader = new InputStreamReader(stream, charset);
      } catch (Exception e) {
         return JournalError.INSTANCE;
      }
      String text;
      try {
         text = kotlin.io.TextStreamsKt.readText(reader);
      } catch (Throwable e) {
         // closes the reader, then reports read failures as an unreadable journal
         try {
            tx.q(reader, e);
            throw e;
         } catch (Exception closeOrReadFailure) {
            return JournalError.INSTANCE;
         }
      }
      try {
         // The reader is closed before parsing, so a parse failure below does not leave the stream
         // open.
         reader.close();
         JSONObject object = new JSONObject(text);
         String partial = object.getString("partial");
         // A partial value that does not match partialCapturePattern, or a missing "partial" or
         // "entryId" key (getString throws), ends in the catch below and yields JournalError.
         // volumeId is optional because optString returns a default instead of throwing.
         if (!CaptureFiles.partialCapturePattern.matches(partial)) {
            throw new IOException("capture journal path");
         }
         String entryId = object.getString("entryId");
         String volumeId = object.optString("volumeId");
         CaptureEntry entry = new CaptureEntry(entryId, volumeId, partial);
         return new JournalRecord(entry);
      } catch (Exception e) {
      }
      // Reached only when the parse block threw, because every successful path returns a
      // JournalRecord.
      return JournalError.INSTANCE;
   }

   @Override
   public boolean a(Object a, Object b) {
      // Returns false for every pair, even the same object twice, whatever the tag.
      return false;
   }

   @Override
   public go0 b() {
      return unitSize;
   }

   @Override
   public void c() {
   }

   @Override
   public void cancel() {
   }

   @Override
   public long d() {
      // both 32-bit halves hold Float.NaN
      return 9205357640488583168L;
   }

   @Override
   public PointF e(q22 point, int direction) {
      float y = point.b;
      float x = point.a;
      if (direction == 1) {
         return new PointF(1.0F - x, y);
      }
      return new PointF(x, y);
   }

   public void RenderNavigationSheet(MainActivity activity, LockStatus status, ga1 composer, int changed) {
      composer.X(-1341738975);
      // Bit 4 or 2 records whether activity differs, bit 32 or 16 records whether status differs,
      // and the caller's changed bits are ORed in. When dirty & 0x13 equals 18, composer.O may
      // skip the body, and R() runs instead.
      int dirty = (composer.h(activity) ? 4 : 2) | changed | (composer.f(status) ? 32 : 16);
      if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
         // The button appears only when status is Open and its volume exists and is neither busy
         // nor pending. Both else branches open and close an empty group with the same key, so the
         // group layout does not depend on which condition failed.
         if (status.state == LockState.Open) {
            OpenVolume details = status.volume;
            if (details != null && !details.busy && !details.pending) {
               composer.W(1514993931);
               // The stored click handler is rebuilt when activity or status may have changed, or
               // when the slot still holds ae0.a.
               int invalid = (dirty & 0xe) != 4 && !composer.h(activity) && (dirty & 0x70) != 32 && !composer.f(status) ? 0 : 1;
               Object onClick = composer.L();
               if (invalid != 0 || onClick == ae0.a) {
                  onClick = new DispatchTask(details.rootId, activity, (byte) 13);
                  composer.g0(onClick);
               }
               // The handler read from or stored in the slot is cast to c81 and passed as the
               // button's first argument.
               UiKit.outlinedButton((c81)onClick, null, false, null, null, null, null, k02.h, composer, 805306368, 4);
               composer.p(false);
            } else {
               composer.W(1515138081);
               composer.p(false);
            }
         } else {
            composer.W(1515138081);
            composer.p(false);
         }
      } else {
         composer.R();
      }

      // When a recompose scope exists, it gets a DispatchLambda holding the same activity, status
      // and changed. The scope can then call this function again by itself.
      or2 scope = composer.r();
      if (scope != null) {
         scope.d = new DispatchLambda(this, activity, status, changed);
      }
   }

   @Override
   public int g() {
      return 1;
   }

   @Override
   public LayoutDirection getLayoutDirection() {
      return defaultDirection;
   }

   /**
    * Locks the same monitor as the synchronized getJournal, which it reenters. A null entry skips
    * the match check and removes the journal unconditionally. Otherwise it returns false unless
    * the current journal is a JournalRecord whose entry equals the given one, with
    * Intrinsics.areEqual handling nulls.
    */
   public boolean removeJournalIfMatches(Context context, CaptureEntry entry) throws IOException {
      synchronized (this) {
         if (entry != null) {
            JournalState state = this.getJournal(context);
            JournalRecord record;
            if (state instanceof JournalRecord) {
               record = (JournalRecord)state;
            } else {
               record = null;
            }

            if (!Intrinsics.areEqual(record != null ? record.entry : null, entry)) {
               return false;
            }
         }

         // A file that is already missing still counts as success: the cache becomes NoEntry and
         // true is returned.
         File file = new File(context.getNoBackupFilesDir(), "capture-pending.json");
         try {
            if (file.exists()) {
               // A failed delete is turned into an IOException. After a successful delete,
               // FileUtils.syncDirectory runs on the containing directory.
               if (!file.delete()) {
                  throw new IOException("capture journal");
               }
               File parentFile = file.getParentFile();
               FileUtils.syncDirectory(parentFile);
            }
         } catch (Exception e) {
            // Any failure clears the cache before rethrowing, so the next getJournal reads the
            // disk again instead of reusing the earlier state.
            cachedJournal = null;
            throw e;
         }

         cachedJournal = NoEntry.INSTANCE;
         return true;
      }
   }

   /**
    * The first call loads the journal and caches whatever it returns, including JournalError.
    * Later calls return that cached value until removeJournalIfMatches changes or clears it.
    */
   public synchronized JournalState getJournal(Context context) {
      JournalState journal = cachedJournal;
      if (journal == null) {
         journal = loadCaptureJournal(context);
         cachedJournal = journal;
      }

      return journal;
   }

   @Override
   public String toString() {
      switch (this.tag) {
         case 29:
            return "NeverEqualPolicy";
         default:
            return super.toString();
      }
   }
}
