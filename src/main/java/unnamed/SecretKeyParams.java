/*
 * Checks that a key array has the length required by params.X, then stores the array returned by
 * qs3.p.
 */
package unnamed;

public final class SecretKeyParams extends KeyParametersBase {
   public final byte[] keyBytes;

   public SecretKeyParams(h72 params, byte[] keyBytes) {
      super(params, true);
      int length = keyBytes.length;
      c72 config = params.X;
      short count = config.a;
      // Integer division throughout. With a = 10 and b = 8, the prefix is 13 / 5 * 2 = 4, the
      // middle part is (9 * 8 + 7) / 8 = 9, and the required length is 9 + 4 + 32 = 45.
      int prefixLength = (count + 3) / 5 * 2;
      if (length != ((count - 1) * config.b + 7) / 8 + prefixLength + 32) {
         xq1.f("'key' has invalid length");
         throw null;
      }

      this.keyBytes = qs3.p(keyBytes);
   }
}
