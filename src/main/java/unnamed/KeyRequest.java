package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes one part of a key command's request (see MathUtilKt.processKeyCommand for the layouts). */
public interface KeyRequest {
    void writeTo(DataOutputStream out) throws IOException;
}
