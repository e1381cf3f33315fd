/*
 * Decides whether a pointer event comes only from a mouse or a touchpad, and holds a default s63
 * target.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {
   public static final s63 defaultTarget;

   static {
      defaultTarget = pa2.d1;
   }

   public static final boolean isMouseInputOnly(gl2 event) {
      List changes = event.a;
      int size = changes.size();
      int i = 0;
      // Changes whose i equals 2 are skipped. The first other change triggers one check of the
      // event's InputEvent: mouse or touchpad gives true and anything else false. An empty list,
      // or one where every i is 2, yields true.
      while (i < size) {
         if (((nl2)changes.get(i)).i == 2) {
            i++;
            continue;
         }

         InputEvent inputEvent = event.a();
         if (inputEvent == null || !inputEvent.isFromSource(android.view.InputDevice.SOURCE_MOUSE)) {
            InputEvent otherInputEvent = event.a();
            if (otherInputEvent == null || !otherInputEvent.isFromSource(android.view.InputDevice.SOURCE_TOUCHPAD)) {
               return false;
            }
         }
         break;
      }

      return true;
   }
}
