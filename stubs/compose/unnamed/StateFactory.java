package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's state factories: mutableStateOf, rememberUpdatedState, derivedStateOf. */
public final class StateFactory {
    public static LiveValue mutableStateOf(Object value) {
        return new LiveValue(value);
    }

    public static LiveValue rememberUpdatedState(Object value, ChangedContext composer) {
        return LiveValueFactory.stateOf(value, composer);
    }

    /** derivedStateOf: a state whose value is the calculation run at each read. */
    public static AnimatedState derive(Object calculation, Object policy) {
        return new AnimatedState() {
            @Override
            public Object getValue() {
                return ((Function0) calculation).invoke();
            }

            @Override
            public void setValue(Object value) {
                throw new UnsupportedOperationException("derived state");
            }
        };
    }
}
