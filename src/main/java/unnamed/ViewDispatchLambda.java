package unnamed;

import kotlin.Unit;

import android.view.MotionEvent;

/**
 * One-argument lambda chosen by kind. Kind 0 detaches the view from its owner, kind 1 stores a
 * callback, and any other kind dispatches a MotionEvent.
 */
public final class ViewDispatchLambda extends LambdaBase implements EntryTransform {

  public final byte kind;
  public final ViewGroupNode view;

  public ViewDispatchLambda(ViewGroupNode view, byte kind) {
    super(1);
    this.kind = kind;
    this.view = view;
  }

  @Override
  public final Object invoke(Object obj) {
    var kind = this.kind;
    var result = Unit.INSTANCE;
    var view = this.view;
    switch(kind){
      case 0:
      {
        final var owner = (LayoutNodeBase) obj;
        // Only a CaptureView owner keeps the view/node maps. Both directions are cleared so that
        // neither map still refers to the view.
        if(owner instanceof CaptureView){
          CaptureView androidNode = (CaptureView) owner;
          var androidViewsHandler = androidNode.getAndroidViewsHandler$ui();
          androidViewsHandler.removeViewInLayout(
              view
            );
              var layoutNodeToHolder = androidNode.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
              var viewToRemove = androidNode.getAndroidViewsHandler$ui().getHolderToLayoutNode().
                      remove(view);
              Bits.asMutableMap(layoutNodeToHolder).remove(viewToRemove);
            view.setImportantForAccessibility(0);
        }
        view.removeAllViewsInLayout();
        return result;
      }
      case 1:
      {
        view.callback = (EntryTransform) obj;
        return result;
      }
      default:
        MotionEvent motionEvent = (MotionEvent) obj;
        // Masked actions 0 to 6 (down, up, move, cancel, outside, pointer down, pointer up) are
        // touch events. Every other action goes to dispatchGenericMotionEvent.
        switch (motionEvent.getActionMasked()) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            return Boolean.valueOf(
                    view.dispatchTouchEvent(motionEvent));
          default:
            return Boolean.valueOf(
                    view.dispatchGenericMotionEvent(motionEvent));
        }
    }
  }
}
