package unnamed;

import android.view.InputEvent;

import java.util.List;

/** Stand-in for Compose UI's PointerEvent (obfuscated name): a, its changes; a(), the Android event it came from (or null). */
public final class gl2 {
    public final List a;
    public final InputEvent event;

    public gl2(List a, InputEvent event) {
        this.a = a;
        this.event = event;
    }

    public final InputEvent a() {
        return event;
    }
}
