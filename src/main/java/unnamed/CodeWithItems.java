/*
 * Pairs an integer code with a list of items; toString shows only the name CodeNames.nameOf gives
 * for the code.
 */
package unnamed;

import java.util.ArrayList;

public final class CodeWithItems {
    public final ArrayList items;
    public final int code;

    public CodeWithItems(int code, ArrayList items) {
        this.code = code;
        this.items = items;
    }

    public final String toString() {
        return CodeNames.nameOf(this.code);
    }
}
