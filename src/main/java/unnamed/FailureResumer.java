/*
 * Runs when a child finishes and looks for the next child of the owning job to wait on. If there
 * is none, or waiting cannot start, it closes the state's list with marker 2 and searches again.
 * It finalizes the owner only when that second search also finds nothing to wait for.
 */
package unnamed;

public final class FailureResumer extends CompletionNode {
   public final Job2 owner;
   public final FinishingState state;
   public final ChildHandle context;
   public final Object value;

   public FailureResumer(Job2 owner, FinishingState state, ChildHandle context, Object value) {
      this.owner = owner;
      this.state = state;
      this.context = context;
      this.value = value;
   }

   public final boolean isOnCancelling() {
      return false;
   }

   public final void onComplete(Throwable cause) {
      ChildHandle child = this.context;
      ChildHandle next = Job2.nextChild(child);
      Job2 owner = this.owner;
      FinishingState state = this.state;
      Object value = this.value;
      if (next == null || !owner.tryWaitForChild(state, next, value)) {
         // Closing the list before the second lookup means a child found only by that lookup is
         // still waited on, rather than being skipped by finalization.
         state.list.close(new ListMarker(2), 2);
         ChildHandle retry = Job2.nextChild(child);
         if (retry == null || !owner.tryWaitForChild(state, retry, value)) {
            owner.afterCompletion(owner.finalState(state, value));
         }
      }
   }
}
