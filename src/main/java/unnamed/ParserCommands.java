package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * The parser service's commands: the key commands (generate, public, open, seal, fingerprint),
 * which read and write the one response descriptor inside the isolated service.
 */
public final class ParserCommands {
    private ParserCommands() {
    }

    /** True when the command ran; false for a command it does not know or could not run. */
    public static boolean execute(String command, ParcelFileDescriptor response) {
        switch (command) {
            case "generate":
            case "public":
            case "open":
            case "seal":
            case "fingerprint":
                return SharingIdentityPolicy.pipeThrough(command, response);
            default:
                return false;
        }
    }
}
