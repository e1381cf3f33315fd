package unnamed;

/** Stand-in for the receiver of a Compose text-span block (kept, not read). */
public final class SpanHolder {
}
