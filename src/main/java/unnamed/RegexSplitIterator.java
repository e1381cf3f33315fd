/*
 * Iterator that splits a string around successive matches from the input's matcher. It yields the
 * range before each match and then the tail after the last match. Only kind 0, built from a
 * DelimitedSequence, iterates. The kind-1 constructor just stores a list, an index, an owner and a
 * mod count, and hasNext and next throw NullPointerException for it.
 */
package unnamed;

import java.util.Iterator;

public final class RegexSplitIterator implements Iterator, ReadOnlyMarker {
   public final byte kind;
   public final Object source;
   /**
    * For kind 0: -1 means the next piece is not computed yet, 1 means it is ready in next, and 0
    * means iteration is over.
    */
   public int state;
   public int start;
   /**
    * Position where the next search begins. -1 marks that the final piece has already been
    * produced.
    */
   public int nextStart;
   public Object next;

   public RegexSplitIterator(DelimitedSequence input) {
      this.kind = 0;
      this.source = input;
      this.state = -1;
      this.nextStart = this.start = MathUtilKt.coerceInInt(0, 0, ((String)input.input).length());
   }

   public RegexSplitIterator(ModCountSource list, int index, IndexRange range, LongArrays owner) {
      this.kind = 1;
      this.next = list;
      this.state = index;
      this.source = owner;
      this.start = list.modCount;
   }

   public void advance() {
      DelimitedSequence input = (DelimitedSequence)this.source;
      String inputString = (String)input.input;
      if (this.nextStart < 0) {
         this.state = 0;
         this.next = null;
         return;
      } else if (this.nextStart > inputString.length()) {
         // Example: "a,b" split on ",". The first call matches at 1 with length 1, gives range 0
         // until 1, and sets start to 2. The second call finds no match and yields KeyParams(2, 2,
         // 1). The third call sees nextStart -1 and ends.
         this.next = new KeyParams(this.start, inputString.length() - 1, 1);
         this.nextStart = -1;
      } else {
         ByteArrayHolder match = (ByteArrayHolder)((MatchFunction)input.matcher).apply(inputString, this.nextStart);
         if (match == null) {
            this.next = new KeyParams(this.start, inputString.length() - 1, 1);
            this.nextStart = -1;
         } else {
            int index = ((Number)match.first).intValue();
            int length = ((Number)match.second).intValue();
            this.next = ComposeHelpersKt.intRangeUntil(this.start, index);
            int end = index + length;
            this.start = end;
            // an empty match must still move the search forward
            this.nextStart = end + (length == 0 ? 1 : 0);
         }
      }

      this.state = 1;
   }

   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         if (this.state == -1) {
            this.advance();
         }

         return this.state == 1;
      default:
         // Kind 1 never iterates: throw null raises NullPointerException.
         throw null;
      }
   }

   public final Object next() {
      KeyParams result = null;
      switch(this.kind) {
      case 0:
         if (this.state == -1) {
            this.advance();
         }

         if (this.state != 0) {
            // The piece is handed out once; resetting state to -1 makes the next call search
            // again.
            result = (KeyParams)this.next;
            this.next = null;
            this.state = -1;
         } else {
            Failures.failNoSuchElement();
         }

         return result;
      default:
         throw null;
      }
   }

   public final void remove() {
      switch(this.kind) {
      case 0:
         // Iteration is read-only for every kind.
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
