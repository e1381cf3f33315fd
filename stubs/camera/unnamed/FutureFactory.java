// Stands in for CallbackToFutureAdapter.getFuture: a future whose completer the resolver receives.
package unnamed;

public final class FutureFactory {
    public static CompleterFuture getFuture(SurfaceTask resolver) {
        // Unlike androidx, a completer collected while still unset never fails this future.
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new PendingFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            future.fail(e);
        }
        return future;
    }
}
