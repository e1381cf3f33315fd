/*
 * Public key backed by a PublicKeyData. equals and hashCode depend only on the key bytes.
 * getAlgorithm maps the parameter set's name through AlgorithmNames. getEncoded builds a key-info
 * structure and returns null when encoding throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey, Key {
   /**
    * transient, so default Java serialization skips it.
    */
   public transient PublicKeyData keyData;

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof X509PublicKey) {
            X509PublicKey other = (X509PublicKey)o;
            // Two keys are equal when their key bytes match, whatever their parameters.
            return Arrays.equals(ByteArrays.copyOf(this.keyData.keyBytes), ByteArrays.copyOf(other.keyData.keyBytes));
         }

         return false;
      }
   }

   public final String getAlgorithm() {
      return AlgorithmNames.of(((ParameterSet)this.keyData.parameters).name);
   }

   public final byte[] getEncoded() {
      byte[] encoded;
      try {
         encoded = KeyInfoFactory.create(this.keyData).getEncoded();
      } catch (IOException e) {
         // An encoding failure is reported as a null result, not an exception.
         encoded = null;
      }

      return encoded;
   }

   public final String getFormat() {
      return "X.509";
   }

   public final int hashCode() {
      return ByteArrays.hashOf(ByteArrays.copyOf(this.keyData.keyBytes));
   }
}
