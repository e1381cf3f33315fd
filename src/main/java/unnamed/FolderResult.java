/*
 * Holds the outcome of a folder copy as an immutable value with field-by-field equality, hashing
 * and a readable text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FolderResult {
   public final int saved;
   public final int fileCount;
   public final CopyStatus state;
   public final String path;
   public final Integer message;
   public final boolean mayHaveOutput;
   public final String possibleFinalName;

   /**
    * Bit 16 of flags sets message to null, bit 64 sets possibleFinalName to null, and
    * mayHaveOutput is true exactly when path is non-null. For example, flags 80 with path "a"
    * keeps neither value and sets mayHaveOutput to true.
    */
   public FolderResult(int saved, int fileCount, CopyStatus status, String path, Integer message, String possibleFinalName, int flags) {
      this(
         saved,
         fileCount,
         status,
         path,
         (flags & 16) != 0 ? null : message,
         path != null,
         (flags & 64) != 0 ? null : possibleFinalName
      );
   }

   public FolderResult(int saved, int fileCount, CopyStatus status, String path, Integer message, boolean mayHaveOutput, String possibleFinalName) {
      super();
      this.saved = saved;
      this.fileCount = fileCount;
      this.state = status;
      this.path = path;
      this.message = message;
      this.mayHaveOutput = mayHaveOutput;
      this.possibleFinalName = possibleFinalName;
   }

   @Override
   public boolean equals(Object other) {
       if (this == other) return true;
       if (!(other instanceof FolderResult)) return false;
       FolderResult that = (FolderResult) other;
       if (saved != that.saved) return false;
       if (fileCount != that.fileCount) return false;
       // state is compared by identity, not with equals.
       if (state != that.state) return false;
       if (!Intrinsics.areEqual(path, that.path)) return false;
       if (!Intrinsics.areEqual(message, that.message)) return false;
       if (mayHaveOutput != that.mayHaveOutput) return false;
       if (!Intrinsics.areEqual(possibleFinalName, that.possibleFinalName)) return false;
       return true;
   }

   @Override
   public int hashCode() {
       int h = Integer.hashCode(saved);
       h = 31 * h + fileCount;
       // state.hashCode() is called with no null check, unlike path, message and
       // possibleFinalName.
       h = 31 * h + state.hashCode();
       h = 31 * h + (path == null ? 0 : path.hashCode());
       h = 31 * h + (message == null ? 0 : message.hashCode());
       // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
       h = 31 * h + (mayHaveOutput ? 1231 : 1237);
       h = 31 * h + (possibleFinalName == null ? 0 : possibleFinalName.hashCode());
       return h;
   }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder("FolderResult(saved=");
       sb.append(saved);
       sb.append(", fileCount=");
       sb.append(fileCount);
       sb.append(", state=");
       sb.append(state);
       sb.append(", path=");
       sb.append(path);
       sb.append(", message=");
       sb.append(message);
       sb.append(", mayHaveOutput=");
       sb.append(mayHaveOutput);
       sb.append(", possibleFinalName=");
       sb.append(possibleFinalName);
       sb.append(')');
       return sb.toString();
   }
}
