/*
 * A nested z52 snapshot tied to a parent. Construction calls parent.k(), and c() or a successful
 * w() calls parent.l(), guarded so it happens only once. Under the rd3.c lock, w() checks this
 * node's modified set through z against the parent. It then hands the modified set, snapshot data,
 * pinned id and id array to the parent and marks this node applied.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class WrappingNode extends z52 {
   public boolean completed;
   public final z52 parent;

   public WrappingNode(long id, pd3 invalidSnapshot, e81 previousIds, e81 invalidIds, z52 parent) {
      super(id, invalidSnapshot, previousIds, invalidIds);
      this.parent = parent;
      parent.k();
   }

   @Override
   public final void c() {
      // Does nothing once this.c is set. The completed flag shared with w() keeps parent.l() to a
      // single call.
      if (!this.c) {
         super.c();
         if (!this.completed) {
            this.completed = true;
            this.parent.l();
         }
      }
   }

   @Override
   public final i92 w() {
      z52 parent = this.parent;
      // When the parent is already marked m or c, nothing is merged and an md3 result wrapping
      // this node is returned.
      if (!parent.m && !parent.c) {
         v52 modified = this.h;
         long snapshotId = this.b;
         HashMap map = modified != null ? rd3.m(parent.g(), this, this.parent.d()) : null;
         Object lock = rd3.c;
         synchronized (lock) {
            rd3.v(this);
            if (modified != null && modified.d != 0) {
               i92 result = z(this.parent.g(), modified, map, this.parent.d());
               // Any result other than nd3.b from z is returned at once, before the parent changes
               // and with this node still unmarked.
               if (!result.equals(nd3.b)) {
                  return result;
               }
               v52 parentModified = this.parent.x();
               // If the parent already has a modified set, this node's entries are added to it.
               // Otherwise the parent takes this set, and this.h is cleared so only one node holds
               // it.
               if (parentModified != null) {
                  parentModified.j(modified);
               } else {
                  this.parent.B(modified);
                  this.h = null;
               }
            } else {
               a();
            }

            // When wk1.t orders the parent's g() below this snapshot's id, parent.v() runs before
            // the parent's data is updated.
            if (wk1.t(this.parent.g(), snapshotId) < 0) {
               this.parent.v();
            }

            ld3 target = this.parent;
            target.r(target.d().b(snapshotId).a(this.j));
            this.parent.A(snapshotId);

            z52 pinTarget = this.parent;
            int pinned = this.d;
            // d is reset before the hand-off, so the pinned id moves to the parent exactly once
            // and is appended to its k. [3, 7] with pinned 9 becomes [3, 7, 9].
            this.d = -1;
            if (pinned >= 0) {
               int[] ids = pinTarget.k;
               int length = ids.length;
               int[] appended = Arrays.copyOf(ids, length + 1);
               appended[length] = pinned;
               pinTarget.k = appended;
            }

            z52 recordTarget = this.parent;
            pd3 previous = this.j;
            synchronized (lock) {
               recordTarget.j = recordTarget.j.d(previous);
            }

            z52 mergeTarget = this.parent;
            int[] ids = this.k;
            // The parent's ids come first, followed by this node's, so [1] and [4, 5] give [1, 4,
            // 5]. When the parent has none, this node's array is assigned directly.
            if (ids.length != 0) {
               int[] parentIds = mergeTarget.k;
               if (parentIds.length != 0) {
                  int length = parentIds.length;
                  int extraLength = ids.length;
                  int[] merged = Arrays.copyOf(parentIds, length + extraLength);
                  System.arraycopy(ids, 0, merged, length, extraLength);
                  ids = merged;
               }
               mergeTarget.k = ids;
            }
         }

         // Set after the lock is released. Once m is set, w() has applied this node.
         this.m = true;
         if (!this.completed) {
            this.completed = true;
            this.parent.l();
         }

         return nd3.b;
      }

      return new md3(this);
   }
}
