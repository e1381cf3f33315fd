/*
 * A value holder for the Uri of a failed export, with equality and hash based on that Uri alone.
 */
package unnamed;

import android.net.Uri;

public final class ExportFailedState implements ActivityToken {
   public final Uri uri;

   public ExportFailedState(Uri uri) {
      this.uri = uri;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance matches at once; otherwise only another ExportFailedState with an equal
      // uri matches, and uri must be non-null because equals and hashCode call it directly.
      if (this != other) {
         if (other instanceof ExportFailedState) {
            ExportFailedState state = (ExportFailedState) other;
            if (this.uri.equals(state.uri)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.uri.hashCode();
   }

   @Override
   public final String toString() {
      return "ExportFailed(uri=" + this.uri + ")";
   }
}
