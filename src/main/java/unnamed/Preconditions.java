/*
 * Static failure helpers that always throw, each building its message by concatenating the given
 * string and objects and choosing one exception type: IllegalArgument, IllegalState,
 * IndexOutOfBounds, NoSuchElement, NullPointer, FileNotFound, AssertionError, RuntimeException or
 * the FailureException and ClosedException types. Because they never return, callers such as the
 * key parser place an unreachable return after them. Instances carry only a byte ordinal and act
 * as trivial functions: apply yields Unit and applyAsDouble returns its input.
 */
package unnamed;

import kotlin.Unit;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;

public final class Preconditions implements ThrowingFunction, java.util.function.DoubleUnaryOperator {
    public final byte ordinal;

    public Preconditions(byte b) {
        this.ordinal = b;
    }

    public static void throwInternal() {
        throw new ClosedException();
    }

    /**
     * Despite taking both lengths, it never compares them; the message reads str, obj, then
     * "expected N bytes, got M", for example "key: expected 32 bytes, got 16".
     */
    public static void checkLength(int expected, int actual, Object obj, String str) {
        throw new IllegalArgumentException(str + obj + ": expected " + expected + " bytes, got " + actual);
    }

    /**
     * A null obj makes toString throw NullPointerException instead of the
     * IllegalArgumentException.
     */
    public static void failWith(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void failStateWith(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void failArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void failArgumentIndexed(String str, int i) {
        throw new IllegalArgumentException(str + i);
    }

    public static void failIndex(String str, int i, Object obj, int i2, Object obj2) {
        throw new IndexOutOfBoundsException(str + i + obj + i2 + obj2);
    }

    public static void failArgumentPair(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException((str + obj + obj2).toString());
    }

    public static void failArgumentTriple(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void failStateQuad(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalStateException((str + obj + obj2 + obj3 + obj4).toString());
    }

    public static void failWrapped(String str, Object obj, Throwable th) {
        throw new RuntimeException(str + obj, th);
    }

    public static void failNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void failAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void failArgumentObject(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void failNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void failAssertionObject(Object obj, String str) {
        throw new AssertionError(str + obj);
    }

    public static void failProtocol(String str) {
        throw new FailureException(str);
    }

    public static void failStateObject(Object obj, String str) {
        throw new IllegalStateException((str + obj).toString());
    }

    public static void failState(String str) {
        throw new IllegalStateException(str);
    }

    public static void failArgumentState(Object obj, String str) {
        throw new IllegalArgumentException((str + obj).toString());
    }

    /**
     * Declares the checked FileNotFoundException, so callers must handle or declare it.
     */
    public static void failFileNotFound(Object obj, String str) throws FileNotFoundException {
        throw new FileNotFoundException(str + obj);
    }

    /**
     * The argument is ignored; the result is always Unit.INSTANCE.
     */
    @Override
    public Object apply(Object obj) {
        // Void has no instances, so only a null argument passes this cast; any other object throws
        // ClassCastException.
        Void ignored = (Void) obj;
        return Unit.INSTANCE;
    }

    @Override
    public double applyAsDouble(double d) {
        // Identity mapping: the input comes back unchanged.
        return d;
    }

    /**
     * The first argument is ignored; only the byte is stored.
     */
    public Preconditions(Object ignored, byte b) {
        this.ordinal = b;
    }
}
