/*
 * A restartable coroutine job bound to a scope whose context includes this object as an error
 * listener. start cancels any running job and launches block again in that scope. stop and
 * cancelJob attach a cancel handler to the current job and drop it. handleException forwards an
 * error to any exception handler in the failing context, then to the parent's listener under the
 * same key, and rethrows when there is none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class RestartableJob implements ScopeElement, ErrorListener {
   public final SuspendFunction2 block;
   public final IoScope scope;
   public final Job parentContext;
   public Job2 job;

   public RestartableJob(Job parentContext, SuspendFunction2 block) {
      this.parentContext = parentContext;
      this.block = block;
      // The scope's context is parentContext plus this element, so coroutines launched in it find
      // this object under key Policy11.
      this.scope = Constants.createScope(parentContext.plus(this));
   }

   @Override
   public final Job plus(Job context) {
      return ScopeImpl.plus(this, context);
   }

   @Override
   public final Job minusKey(ContextKey key) {
      return ScopeImpl.minusKey(this, key);
   }

   @Override
   public final void start() {
      // A running job is cancelled with a CancellationException before the new launch, so at most
      // one job started here is tracked at a time.
      CancellableJob running = this.job;
      if (running != null) {
         CancellationException e = new CancellationException("Old job was still running!");
         e.initCause(null);
         running.cancel(e);
      }

      this.job = ActivityContract.launch(this.scope, null, null, this.block, 3);
   }

   @Override
   public final void stop() {
      CancellableJob running = this.job;
      if (running != null) {
         // A CancelHandler is attached to run when the current job completes, then the reference
         // is cleared so a later start launches a fresh job.
         running.invokeOnCompletion(new CancelHandler((byte) 1));
      }

      this.job = null;
   }

   @Override
   public final void cancelJob() {
      CancellableJob running = this.job;
      if (running != null) {
         running.invokeOnCompletion(new CancelHandler((byte) 1));
      }

      this.job = null;
   }

   @Override
   public final ContextKey getKey() {
      return EqualityPolicy.Policy11;
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return ScopeImpl.get(this, key);
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      // As a single context element, fold applies the operation once, to the initial value and
      // this.
      return operation.invoke(initial, this);
   }

   @Override
   public final void handleException(Job context, Throwable error) throws Throwable {
      // A handler found in the failing context is given the error through a DispatchingTask that
      // also carries this listener.
      ExceptionKey handler = (ExceptionKey) context.get(ExceptionKey.Key);
      if (handler != null) {
         Popup.reportException(error, new DispatchingTask(handler, this, (byte) 19));
      }

      // The error is passed up to the listener found in parentContext under the same key; without
      // one, it is thrown to the caller.
      ErrorListener parent = (ErrorListener) this.parentContext.get(EqualityPolicy.Policy11);
      if (parent == null) {
         throw error;
      }
      parent.handleException(context, error);
   }
}
