/*
 * Wraps another ag1 image and passes size, format, planes, info and the platform Image straight to
 * it. close() closes the wrapped image and then tells every registered l71 listener, giving each
 * this wrapper. The lock guards only the listener set.
 */
package unnamed;

import android.media.Image;

import java.util.HashSet;

public abstract class ForwardingImage implements ag1 {
   public final Object lock = new Object();
   /**
    * Guarded by lock. Because it is a set, adding the same listener twice registers it once.
    */
   public final HashSet listeners = new HashSet<>();
   public final ag1 delegate;

   public ForwardingImage(ag1 delegate) {
      this.delegate = delegate;
   }

   @Override
   public int getWidth() {
      return this.delegate.getWidth();
   }

   @Override
   public int getHeight() {
      return this.delegate.getHeight();
   }

   public final void addListener(l71 listener) {
      synchronized (this.lock) {
         this.listeners.add(listener);
      }
   }

   @Override
   public void close() {
      // The delegate is closed first, so if it throws, no listener is notified. The set is copied
      // under the lock and the listeners are called outside it, so a listener may register others
      // without a ConcurrentModificationException. Calls follow HashSet order, which is
      // unspecified.
      try {
         this.delegate.close();
         HashSet snapshot;
         synchronized (this.lock) {
            snapshot = new HashSet<>(this.listeners);
         }

         for (l71 listener : (HashSet<l71>)snapshot) {
            listener.c(this);
         }
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached; it only satisfies the
         // compiler.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final PlaneProxy[] getPlanes() {
      return this.delegate.getPlanes();
   }

   @Override
   public final int getFormat() {
      return this.delegate.getFormat();
   }

   @Override
   public ImageInfo h() {
      return this.delegate.h();
   }

   @Override
   public final Image getImage() {
      return this.delegate.getImage();
   }

   // rethrows checked exceptions from close() without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
