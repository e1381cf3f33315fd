/*
 * Continuation frame for p9.e. On resume it stores the incoming result, sets the sign bit of
 * label, and calls owner.e with itself, so that method continues from the state saved in this
 * frame.
 */
package unnamed;

public final class RetryContinuation extends ig0 {
   public a52 lastInput;
   public ss request;
   public Object result;
   public int label;
   public final p9 owner;

   public RetryContinuation(p9 owner, ig0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.e(this);
   }
}
