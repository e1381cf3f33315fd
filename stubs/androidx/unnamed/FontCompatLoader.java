package unnamed;

/** Stands in for androidx.core's pending font replies: callbacks waiting on a request, by request key. */
public final class FontCompatLoader extends java.util.HashMap {
}
