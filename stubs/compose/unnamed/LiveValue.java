package unnamed;

import java.util.Objects;

/**
 * Stand-in for Compose's SnapshotMutableState: a value whose change (not equal to the old one, or
 * not equivalent under the policy given) schedules one recomposition of every window's content on
 * the main looper (ComposeRenderer.schedule).
 */
public final class LiveValue implements MutableContent, MutableStateFlowLike {
    private volatile Object value;
    public final Object policy;

    public LiveValue(Object value) {
        this(value, null);
    }

    public LiveValue(Object value, Object policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        Object old = value;
        boolean same = policy instanceof MutationPolicy ? ((MutationPolicy) policy).isEquivalent(old, newValue)
                : policy == SAME_INSTANCE ? old == newValue : Objects.equals(old, newValue);
        if (same) {
            return;
        }
        value = newValue;
        ComposeRenderer.schedule();
    }

    /** Policy for referential equality; with no policy (or another object) values compare by equals. */
    public static final Object SAME_INSTANCE = new Object();

    @Override
    public String toString() {
        return "LiveValue(" + value + ")";
    }
}
