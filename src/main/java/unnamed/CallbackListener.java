/*
 * Listener that receives a callback event through its single method.
 */
package unnamed;

public interface CallbackListener extends BaseListener {

    void onCallback(CallbackEvent callbackEvent);

}
