package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier

/**
 * Waits [timeoutMs], then fails [result], clears the pending metering request and finishes [action].
 */
internal suspend fun triggerAutoCancel(
    timeoutMs: Long,
    handler: FocusMeteringHandler,
    action: ContinuationFocusMeteringAction,
    result: PendingResult
) {
    delayMillis(timeoutMs)
    // Priority 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
    // tag.
    if (isLoggable("CXCP", 3)) {
        Log.d("CXCP", "triggerAutoCancel: auto-canceling after $timeoutMs ms")
    }

    result.fail(CanceledOperationException("Cancelled by cancelFocusAndMetering()"))
    val controller = handler.meteringController
    // pendingRequest is cleared under the controller's lock, and refresh runs only after that lock
    // is released.
    synchronized(controller.lock) {
        controller.pendingRequest = null
    }
    controller.refresh()
    action.finish()
}

/**
 * Runs [context0] on [text] with the given timeout and [context1].
 */
internal suspend fun triggerAutoCancelAsync(
    timeoutMs: Long,
    context0: TextClassificationRunner,
    text: CharSequence,
    context1: TextClassifier
) {
    // This only delegates. timeoutMs is passed on and not waited on here.
    context0.classify(text, timeoutMs, context1)
}

/**
 * Animates with a spring from 0 to the value [fling] derives from [orientation], handing each frame
 * to a handler bound to [offsetRef], [fling] and [session].
 */
internal suspend fun animateFling(
    fling: FlingState,
    orientation: Long,
    offsetRef: FloatRef,
    session: ScrollSession
) {
    val value = fling.axisValue(orientation)
    val frameHandler = FlingFrameHandler(offsetRef, fling, session, 12)
    val spec = springSpec(0.0f, 0.0f, null, 7)
    val converter = Converters.floatConverter
    // The spring always starts at 0 with zero velocity, and only the target comes from fling.
    val initialValue = 0.0f
    val initialVelocity = 0.0f
    val toVector = converter.toVector
    // Falls back to an empty vector shaped like the initial value when the velocity has none.
    val velocity = toVector.convert(initialVelocity) as AnimVector?
        ?: (toVector.convert(initialValue) as AnimVector).emptyCopy()
    val animation = TargetAnimation(spec, converter, initialValue, value, velocity)

    animate(
        AnimatedValue(converter, initialValue, velocity, 56),
        animation,
        Long.MIN_VALUE,
        FrameCallback(frameHandler, 14)
    )
}
