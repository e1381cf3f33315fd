/*
 * Unrelated static helpers: hash-mixing arithmetic, string building, map insertions, matcher
 * setup, argument checks, and names for two sets of numeric states. None keeps state between
 * calls.
 */
package unnamed;

import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class StaticHelpers {
   public static int hashWithSeed(int value, int seed, int multiplier) {
      // Integer.hashCode returns the value itself. Example: value 3, seed 1, multiplier 31 gives
      // (3 + 1) * 31 = 124.
      return (Integer.hashCode(value) + seed) * multiplier;
   }

   public static int sumFour(int a, int b, int c, int d) {
      return a + b + c + d;
   }

   public static int rotatedHash(int a, int b, int c, int rotate, int seed) {
      int sum = a + b + c;
      // Rotates the sum left by rotate bits, then adds seed. Example: sum 1 with rotate 1 gives 2
      // + seed. For rotate 0, Java masks the shift of 32 to 0, so the sum passes through
      // unchanged.
      return (sum << rotate | sum >>> 32 - rotate) + seed;
   }

   public static int hashWithObject(StateList list, int seed, int multiplier) {
      return (list.hashCode() + seed) * multiplier;
   }

   public static long mulAddLongs(long a, long b, long c, long d) {
      return a * b + c + d;
   }

   public static PermutationMatcher addAndCreate(ArrayList list, PermutationMatcher matcher) {
      list.add(matcher);
      // Appends the given matcher and returns a fresh one for the caller to fill next.
      return new PermutationMatcher();
   }

   public static FieldElement combineThree(FieldElement a, FieldElement b, FieldElement c) {
      // The combine calls act on a.copy(), not on a itself.
      return a.copy().combine(b).combine(c);
   }

   public static String concatWithInt(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix).toString();
   }

   public static String concatInt(String prefix, int value) {
      return (new StringBuilder(prefix)).append(value).toString();
   }

   public static String concatIntPair(String prefix, int first, String separator, int second) {
      return (new StringBuilder(prefix)).append(first).append(separator).append(second).toString();
   }

   public static String concatClass(String prefix, Class cls, String suffix) {
      return (new StringBuilder(prefix)).append(cls).append(suffix).toString();
   }

   public static String concatThree(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   /**
    * Returns the builder's whole contents, not only the appended part. appendKeyClass does the
    * same.
    */
   public static String appendCharAndString(StringBuilder builder, String value, char ch) {
      builder.append(value);
      builder.append(ch);
      return builder.toString();
   }

   public static String appendKeyClass(Key key, StringBuilder builder, String value) {
      builder.append(key.getClass());
      builder.append(value);
      return builder.toString();
   }

   public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(value).append(suffix);
   }

   public static void checkAllArgs(int a, int b, int c, int d, int e) {
      ComposeUtils.checkValue(a);
      ComposeUtils.checkValue(b);
      ComposeUtils.checkValue(c);
      ComposeUtils.checkValue(d);
      ComposeUtils.checkValue(e);
   }

   public static void putEntry(int id, String name, HashMap map, String key) {
      map.put(key, new NamedEntry(name, id));
   }

   public static void appendLongWithSuffix(long value, StringBuilder builder, String suffix) {
      // The long is appended in the form ColorValues.describe gives, not as a plain number.
      builder.append((Object)ColorValues.describe(value));
      builder.append(suffix);
   }

   public static void addPair(PermutationMatcher matcher, CaptureSpec spec, CaptureLevel captureLevel, ResolutionLevel resolution, ConfigOption option) {
      matcher.addCandidate(spec);
      matcher.addCandidate(CaptureHelper.createSpec(captureLevel, resolution, option));
   }

   /**
    * A non-null value triggers StateErrors.reportUnexpected; null does nothing.
    */
   public static void releaseIfNonNull(Object value) {
      if (value != null) {
         StateErrors.reportUnexpected();
      }
   }

   public static void putByte8Entry(HashMap map, AlgorithmId id) {
      // Putting an id that is already present replaces its handler. The byte argument selects the
      // handler variant, as in the next three methods.
      map.put(id, new AlgorithmHandler((byte)8));
   }

   public static void putFactoryEntry16(HashMap map, AlgorithmId id) {
      map.put(id, new AlgorithmFactory((byte)16));
   }

   public static void putHandlerEntry19(HashMap map, AlgorithmId id) {
      map.put(id, new AlgorithmHandler((byte)19));
   }

   public static void putHandlerEntry22(HashMap map, AlgorithmId id) {
      map.put(id, new AlgorithmHandler((byte)22));
   }

   public static String stateName(int state) {
      switch(state) {
      case 1:
         return "CONFIGURED";
      case 2:
         return "STARTED";
      case 3:
         return "PAUSED";
      case 4:
         return "STOPPING";
      case 5:
         return "PENDING_START";
      case 6:
         return "PENDING_START_PAUSED";
      case 7:
         return "PENDING_RELEASE";
      case 8:
         return "ERROR";
      case 9:
         return "RELEASED";
      default:
         // Unknown states, including 0, return the four-letter string "null", not a null
         // reference. The same holds for encoderStateName.
         return "null";
      }
   }

   public static String encoderStateName(int state) {
      switch(state) {
      case 1:
         return "INITIALIZING";
      case 2:
         return "IDLING";
      case 3:
         return "DISABLED";
      case 4:
         return "ENABLED";
      case 5:
         return "ERROR_ENCODER";
      case 6:
         return "ERROR_SOURCE";
      default:
         return "null";
      }
   }
}
