// Stands in for BouncyCastle's ECLookupTable: precomputed points of a curve (and, under the same R8
// name, Compose's attachComposeStackTrace as reportException).
package unnamed;

public interface Popup {
    int getSize();

    /**
     * Under the same R8 name, Compose's attachComposeStackTrace: the task locates the failing
     * effect in its composition (an InspectionResult); a location found is added to the error as
     * a suppressed exception.
     */
    static void reportException(Throwable error, Task locate) {
        Object found = locate.invoke();
        if (found instanceof InspectionResult && !((InspectionResult) found).path.isEmpty()) {
            error.addSuppressed(new IllegalStateException("Composition stack when thrown: " + ((InspectionResult) found).path));
        }
    }
}
