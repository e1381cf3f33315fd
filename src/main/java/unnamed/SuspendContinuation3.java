/*
 * Holds the suspended state of one owner call, including the resumed result, a step counter, and a
 * cursor and iterator kept across suspension, and routes each resumption back into owner.resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.database.Cursor;
import java.util.Iterator;

public final class SuspendContinuation3 extends ContinuationImpl {
   public final Owner owner;
   public int label;
   public Object result;
   public Cursor cursor;
   public Iterator iterator;

   public SuspendContinuation3(Owner owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set while the lower bits are kept, and owner.resume receives this
      // continuation with the flag set.
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(null, this);
   }
}
