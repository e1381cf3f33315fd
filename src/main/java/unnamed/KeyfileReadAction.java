/*
 * Reads the first keyfile and then the second, with the same KeyParams for each, and publishes to
 * state.keyBuffers after each step.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Reads up to two keyfiles as an app job (KeyfileLoadTask) into state.keyBuffers; an absent URI gives null. */
public final class KeyfileReadAction implements Task {
    public final KeyfileState state;
    public final Context context;
    public final Uri first;
    public final Uri second;

    public KeyfileReadAction(KeyfileState state, Context context, Uri first, Uri second, Object continuation) {
        this.state = state;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            byte[] a = this.first == null ? null : ContainerRepository.readKey(this.context, this.first, new KeyParams(1, 65536, 1));
            // The first result is stored before the second read starts, so if that read fails the
            // state still holds the first buffer with null beside it.
            this.state.keyBuffers = new kotlin.Pair(a, null);
            byte[] b = this.second == null ? null : ContainerRepository.readKey(this.context, this.second, new KeyParams(1, 65536, 1));
            this.state.keyBuffers = new kotlin.Pair(a, b);
        } catch (java.io.IOException e) {
            // An IOException is rethrown unchecked, keeping its message and its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
