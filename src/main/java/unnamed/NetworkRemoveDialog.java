/*
 * Supplies two pieces of content for removing a network, chosen by variant. Variant 0 draws a text
 * button whose action is a RemoveNetworkAction for state; any other value draws the
 * network_remove_title text filled with the network's label. Each call receives a ChangedContext
 * and an int of change flags. It renders only when shouldExecute agrees and otherwise skips to the
 * group end.
 */
package unnamed;

import kotlin.Unit;
import com.valsara.android.pro.dev.R;

public final class NetworkRemoveDialog implements s81 {
    public final byte variant;
    public final NetworkState state;

    public NetworkRemoveDialog(NetworkState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        NetworkState networkState = this.state;
        switch (this.variant) {
            case 0:
                ChangedContext sideEffectContext = (ChangedContext) obj;
                int changedFlags = (Integer) obj2;
                // Flags 3, for example, pass (1, true) to shouldExecute, and flags 2 pass (0,
                // false).
                if (sideEffectContext.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    boolean changed = sideEffectContext.changed(networkState);
                    Object rememberedValue = sideEffectContext.rememberedValue();
                    // The action is remembered in the context and rebuilt only when state has
                    // changed or nothing was remembered yet, so the button keeps the same action
                    // object across calls.
                    if (changed || rememberedValue == EmptyHolder.EMPTY) {
                        rememberedValue = new RemoveNetworkAction(networkState, (byte) 0);
                        sideEffectContext.updateRememberedValue(rememberedValue);
                    }
                    UiKit.textButton((Task) rememberedValue, null, false, null, null, null, Bits.DEFAULT, sideEffectContext, 805306368, 510);
                } else {
                    sideEffectContext.skipToGroupEnd();
                }
                return unit;
            default:
                ChangedContext dialogContext = (ChangedContext) obj;
                int changedFlags2 = (Integer) obj2;
                if (dialogContext.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    TextBlock.show(LiveValueFactory.stringResourceWithArgs(R.string.network_remove_title, new Object[]{networkState.label}, dialogContext),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, dialogContext, 0, 0, 262142);
                } else {
                    dialogContext.skipToGroupEnd();
                }
                return unit;
        }
    }
}
