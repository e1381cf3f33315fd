// Stands in for BouncyCastle's JceKEMAuthEnvelopedRecipient setup: helpers, algorithm names and the private key (source).
package unnamed;

import java.util.HashMap;

public final class RecipientOpener {
    public final int flags;
    public JcaHelper contentHelper;
    public JcaHelper helper;
    public HashMap algorithmNames;
    public Object source;

    public RecipientOpener(int flags) {
        this.flags = flags;
    }
}
