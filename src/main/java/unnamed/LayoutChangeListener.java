/*
 * On each layout change of a watched view, checks whether its width or height changed. If so, it
 * tells the host it resized, requests a frame and reads the host's viewport.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
   public final ViewPortView host;

   public LayoutChangeListener(ViewPortView host) {
      this.host = host;
   }

   public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // A view that only moves, keeping its width and height, triggers nothing.
      if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
         ViewPortView host = this.host;
         host.onResized();
         RenderLoop.requestFrame();
         host.getViewPort();
      }
   }
}
