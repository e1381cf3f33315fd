package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.DataOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

/**
 * Writes the request of "seal" (tag 7): the 16-byte volume key, the 32-byte recovery key, the
 * recipient count and each recipient's public key with its 4-byte big-endian length. Recipients
 * are fingerprints, keys of the "sharing-recipients" preferences: the value is the Base64 (no
 * wrap) encoded public key and the key is the lowercase hex SHA-256 of those bytes, checked here.
 */
public final class SealTask implements KeyRequest {
    public final byte[] volumeKey;
    public final byte[] recoveryKey;
    public final Set recipients;
    public final Context context;
    public final byte tag;

    public SealTask(byte[] volumeKey, byte[] recoveryKey, Set recipients, Context context, byte tag) {
        this.volumeKey = volumeKey;
        this.recoveryKey = recoveryKey;
        this.recipients = recipients;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        SharedPreferences prefs = this.context.getSharedPreferences("sharing-recipients", 0);
        out.write(this.volumeKey);
        out.write(this.recoveryKey);
        out.writeByte(this.recipients.size());
        for (Object fingerprint : this.recipients) {
            String encoded = prefs.getString((String) fingerprint, null);
            byte[] key = encoded == null ? null : Base64.decode(encoded, Base64.NO_WRAP);
            if (key == null || !fingerprint.equals(hex(key))) {
                throw new IOException("Unknown recipient " + fingerprint);
            }
            out.writeInt(key.length);
            out.write(key);
        }
    }

    public static String hex(byte[] key) throws IOException {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(key)) {
                sb.append(String.format("%02x", b & 255));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
