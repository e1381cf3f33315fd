// Stands in for a rendering view that keeps its view port (the drawn area) in step with its size.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ViewPortView extends View {
    public final Rect viewPort = new Rect();

    public ViewPortView(Context context) {
        super(context);
    }

    public void onResized() {
        viewPort.set(0, 0, getWidth(), getHeight());
    }

    public Rect getViewPort() {
        return viewPort;
    }
}
