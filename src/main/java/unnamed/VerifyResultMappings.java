package unnamed;

/** The switch map javac makes for a switch on VerifyResult: ordinal to case number 1..3. */
public final class VerifyResultMappings {
    public static final int[] $SwitchMap$unnamed$VerifyResult = new int[VerifyResult.values().length];

    static {
        $SwitchMap$unnamed$VerifyResult[VerifyResult.Verified.ordinal()] = 1;
        $SwitchMap$unnamed$VerifyResult[VerifyResult.Unverified.ordinal()] = 2;
        $SwitchMap$unnamed$VerifyResult[VerifyResult.Cancelled.ordinal()] = 3;
    }

    private VerifyResultMappings() {
    }
}
