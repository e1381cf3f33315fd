package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Slots found and extra entries (an inspection result); NONE is the empty one. */
public final class Result {
    public static final Result NONE = new Result(Collections.emptyList(), Collections.emptyMap());
    public final List slots;
    public final Map extras;

    public Result(List slots, Map extras) {
        this.slots = slots;
        this.extras = extras;
    }
}
