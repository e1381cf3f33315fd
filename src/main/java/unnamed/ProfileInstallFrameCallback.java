/*
 * Frame callback with two modes. Kind 0, from the profile installer, waits for the first frame and
 * then posts a ProfileInstallTask on the main thread after a delay. Kind 1 simply runs the wrapped
 * Runnable when the frame arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
   public final byte kind;
   public final Object target;

   public ProfileInstallFrameCallback(ProfileInstallerInitializer initializer, Context context) {
      this.kind = 0;
      this.target = context;
   }

   public final void doFrame(long frameTimeNanos) {
      Object target = this.target;
      switch(this.kind) {
      case 0:
         Context context = (Context)target;
         Handler mainHandler = Handler.createAsync(Looper.getMainLooper());
         // Math.max(1000, 1) is 1000, so the task runs 5000 to 5999 ms after the frame.
         int delayMillis = (new Random()).nextInt(Math.max(1000, 1));
         mainHandler.postDelayed((Runnable)(new ProfileInstallTask(context, (byte)0)), (long)(5000 + delayMillis));
         break;
      default:
         ((Runnable)target).run();
      }

   }

   public ProfileInstallFrameCallback(Runnable runnable) {
      this.kind = 1;
      this.target = runnable;
   }
}
