/*
 * Exposes a single observable boolean state that starts as false.
 */
package unnamed;

public final class FlagState implements FlagSource {
    public final MutableValue flag = StateFactory.mutableStateOf(Boolean.FALSE);
}
