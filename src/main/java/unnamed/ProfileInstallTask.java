/*
 * Runs one of several jobs chosen by the type byte. Type 0 hands a type-1 task to a new
 * single-thread executor. Type 1 installs a compiled baseline profile for the app into the system
 * profile directory. Type 2 shows a retry message, and any other value refreshes or starts
 * SessionService's notification. The install reads the profile assets, checks their magic bytes,
 * merges the metadata on newer SDKs, transcodes the result to the version the writer picked, and
 * writes it under a file lock. A stamp file holding the package's lastUpdateTime prevents
 * reinstalling for the same app update.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.valsara.android.SessionService;
import com.valsara.android.pro.dev.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
   public final Context context;
   public final byte type;

   public ProfileInstallTask(Context context, byte type) {
      this.type = type;
      this.context = context;
   }

   @Override
   public final void run() {
      byte type = this.type;
      Context context = this.context;
      switch(type) {
      default: {
         // If the service is not running it is started; otherwise its notification with id 1 is
         // posted again with a freshly built notification.
         SessionService service = SessionService.instance;
         if (service == null) {
            LongArrays.startService(context);
         } else {
            service.getSystemService(NotificationManager.class).notify(1, service.buildNotification());
         }
         return;
      }
      case 0: {
         // Run the actual installation on a single background thread
         ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
         executor.execute(new ProfileInstallTask(context, (byte) 1));
         return;
      }
      case 1: {
         // Passed into the writer, which records each status set below.
         InstallDiagnostics diagnostics = new InstallDiagnostics((byte) 1);
         Context appContext = context.getApplicationContext();
         String packageName = appContext.getPackageName();
         ApplicationInfo appInfo = appContext.getApplicationInfo();
         AssetManager assets = appContext.getAssets();
         // Only the file name of the installed APK is kept; for example, a sourceDir ending in
         // /base.apk gives "base.apk".
         String apkName = new File(appInfo.sourceDir).getName();
         PackageManager packageManager = context.getPackageManager();

         PackageInfo packageInfo;
         try {
            // lastUpdateTime from this lookup is needed both for the skip check and for the stamp,
            // so a failed lookup reports and stops.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
         } catch (PackageManager.NameNotFoundException e) {
            ResultNotifier.report(context, false);
            return;
         }

         File filesDir = context.getFilesDir();
         File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
         // The stamp holds one long. If it equals lastUpdateTime (for example 1000 and 1000), the
         // profile was already written for this update and installation is skipped; after an
         // update to 2000 it runs again.
         if (stampFile.exists()) {
            try {
               long writtenFor;
               try (DataInputStream in = new DataInputStream(new FileInputStream(stampFile))) {
                  writtenFor = in.readLong();
               }
               if (writtenFor == packageInfo.lastUpdateTime) {
                  Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                  ResultNotifier.report(context, false);
                  return;
               }
            } catch (IOException e) {
               // An unreadable stamp means the profile is installed again
            }
         }

         Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
         byte[] magic = FieldElement.PROFILE_MAGIC;
         // The target file is primary.prof in a directory named after the package under the
         // current-profiles path.
         File profileDir = new File("/data/misc/profiles/cur/0", packageName);
         File curProfile = new File(profileDir, "primary.prof");
         CaptureConfig writer = new CaptureConfig(assets, diagnostics, apkName, curProfile);
         // writer.profile holds the version bytes to produce; null means no version was chosen for
         // this SDK, which is recorded as status 3 together with SDK_INT.
         byte[] version = (byte[]) writer.profile;
         // Each break out of this block skips the remaining steps and goes straight to the final
         // report.
         install: {
            if (version == null) {
               writer.setStatus(3, Build.VERSION.SDK_INT);
               break install;
            }
            // The target must already be writable or be newly created here; otherwise status 4 is
            // recorded.
            if (curProfile.exists()) {
               if (!curProfile.canWrite()) {
                  writer.setStatus(4, null);
                  break install;
               }
            } else {
               try {
                  if (!curProfile.createNewFile()) {
                     writer.setStatus(4, null);
                     break install;
                  }
               } catch (IOException e) {
                  writer.setStatus(4, null);
                  break install;
               }
            }

            // The two checks below fail the state if this flag is false, so it is set before any
            // transcoding or writing.
            writer.aotSupported = true;
            FileInputStream profileStream = null;
            try {
               // If the asset cannot be opened the stream stays null, profileInfos is not set
               // here, and nothing is transcoded.
               profileStream = writer.openAsset(assets, "dexopt/baseline.prof");
            } catch (IOException e) {
            }

            if (profileStream != null) {
               ProfileEntry[] parsed;
               try {
                  // The first four bytes must match the profile magic. The next four are the
                  // asset's own version and are passed to readProfile with profileName. Any read
                  // or magic failure leaves the parsed entries null.
                  if (!Arrays.equals(magic, StreamHelpers.readBytes(profileStream, 4))) {
                     throw new IllegalStateException("Invalid magic");
                  }
                  parsed = FieldElement.readProfile(profileStream, StreamHelpers.readBytes(profileStream, 4), (String) writer.profileName);
               } catch (IOException | IllegalStateException e) {
                  parsed = null;
               } finally {
                  // The stream is closed whether or not parsing succeeded, and close errors are
                  // ignored.
                  try {
                     profileStream.close();
                  } catch (IOException e) {
                  }
               }
               writer.profileInfos = parsed;
            }

            ProfileEntry[] profile = (ProfileEntry[]) writer.profileInfos;
            // Metadata is merged only on SDK 31 or higher and only after the base parse succeeded.
            // An IOException keeps the base entries, while a bad magic discards them all so
            // nothing gets written.
            if (profile != null && Build.VERSION.SDK_INT >= 31) {
               try (FileInputStream metaStream = writer.openAsset(assets, "dexopt/baseline.profm")) {
                  if (metaStream != null) {
                     if (!Arrays.equals(FieldElement.PROFILE_META_MAGIC, StreamHelpers.readBytes(metaStream, 4))) {
                        throw new IllegalStateException("Invalid magic");
                     }
                     writer.profileInfos = FieldElement.readMetaProfile(metaStream, StreamHelpers.readBytes(metaStream, 4), version, profile);
                  }
               } catch (IOException e) {
               } catch (IllegalStateException e) {
                  writer.profileInfos = null;
               }
            }

            // Transcoding needs both parsed entries and a target version. The output is magic,
            // then version, then the body, and it is kept only if writeProfile returns true.
            ProfileEntry[] toTranscode = (ProfileEntry[]) writer.profileInfos;
            byte[] desiredVersion = (byte[]) writer.profile;
            if (toTranscode != null && desiredVersion != null) {
               if (!writer.aotSupported) {
                  Preconditions.failState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                  return;
               }
               try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                  out.write(magic);
                  out.write(desiredVersion);
                  if (FieldElement.writeProfile(out, desiredVersion, toTranscode)) {
                     writer.compiled = out.toByteArray();
                  }
               } catch (IOException | IllegalStateException e) {
               }
               // The parsed entries are dropped once transcoding has been attempted, whether or
               // not it succeeded.
               writer.profileInfos = null;
            }

            // Only compiled bytes from a successful transcode reach the file-writing step.
            byte[] compiled = (byte[]) writer.compiled;
            if (compiled != null) {
               if (!writer.aotSupported) {
                  Preconditions.failState("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                  return;
               }
               boolean written = false;
               try {
                  try (InputStream in = new ByteArrayInputStream(compiled);
                       FileOutputStream out = new FileOutputStream((File) writer.target);
                       FileChannel channel = out.getChannel();
                       FileLock lock = channel.tryLock()) {
                     // tryLock returns null when another holder has the lock, and that case is
                     // turned into an IOException so it ends as status 7.
                     if (lock == null || !lock.isValid()) {
                        throw new IOException("Unable to acquire a lock on the underlying file channel.");
                     }
                     // Copies in 512-byte chunks, so 1300 bytes are written as 512, 512 and 276;
                     // the loop ends when read returns -1.
                     byte[] buffer = new byte[512];
                     int read;
                     while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                     }
                     // Status 1 is recorded inside the resources block, but written becomes true
                     // only after the lock, channel and streams have closed without error.
                     writer.setStatus(1, null);
                  }
                  written = true;
               } catch (FileNotFoundException e) {
                  // FileNotFoundException is a subclass of IOException and is caught first, so a
                  // missing or unopenable target gets status 6 instead of 7.
                  writer.setStatus(6, e);
               } catch (IOException e) {
                  writer.setStatus(7, e);
               } finally {
                  // The buffers are released on success and on failure alike.
                  writer.compiled = null;
                  writer.profileInfos = null;
               }

               if (written) {
                  // Remember which app update the profile was written for
                  File stamp = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                  // A failed stamp write is ignored, so the next run will not skip and will
                  // install again.
                  try (DataOutputStream out = new DataOutputStream(new FileOutputStream(stamp))) {
                     out.writeLong(packageInfo.lastUpdateTime);
                  } catch (IOException e) {
                  }
               }
            }
         }

         // Reached after any break from the install block and after a normal finish; the two
         // failState paths return earlier.
         ResultNotifier.report(context, false);
         return;
      }
      case 2: {
         // The message offers a retry action that runs a type-5 ContextTask with this context.
         MessageBar.show(R.string.library_scan_retry, null, null, null, null, new ContextTask(context, (byte) 5), 246);
         return;
      }
      }
   }
}
