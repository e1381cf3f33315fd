package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.sequences' iterator { } builder under an invented name: an iterator whose
 * values the suspending block yields. Hands on to kotlin-stdlib.
 */
public final class CoroutineBuilder {
    private CoroutineBuilder() {
    }

    public static Iterator iterator(Function2 block) {
        return kotlin.sequences.SequencesKt.iterator(block);
    }
}
