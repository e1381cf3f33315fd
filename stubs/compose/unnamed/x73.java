package unnamed;

/** Switch map for dd1 (obfuscated name): SelectionStart 1, SelectionEnd 2, Cursor 3. */
public final class x73 {
    public static final int[] $SwitchMap$unnamed$dd1 = {3, 1, 2};
}
