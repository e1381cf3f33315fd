/*
 * Moves a scrolled value toward the target held in target, one chunk at a time. Chunks are at most
 * threshold in size; each is dispatched to the animator and then tweened, while small or
 * non-animated distances are dispatched whole. The loop runs again only while running is set,
 * either by AnimationCancelCheck during a frame or by awaitNextDelta after waiting for more input.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign

/**
 * Moves the value held in [animation] towards [target]. Large distances are dispatched in steps
 * of at most [threshold] and animated; between steps it waits for further input before going on.
 */
internal suspend fun focusAnimation(
    target: FloatRef,
    deltaState: CapturePattern,
    animation: CapturePattern,
    threshold: Float,
    animator: ScrollAnimator,
    lower: Float,
    fling: FlingState,
    session: ScrollSession
) {
    // A Ref so that AnimationCancelCheck can raise the flag from inside animation frames; it is
    // cleared at the top of each pass.
    val running = Ref.BooleanRef()
    running.element = true
    while (running.element) {
        running.element = false
        val delta = target.value - ((animation.value as AnimatedValue).valueState.value as Number).toFloat()
        val undershoot = (deltaState.value as ScrollDelta).skipAnimation
        if (!undershoot) {
            if (!(abs(delta) < threshold)) {

                // With threshold 10 and delta -25, this gives a step of -10.
                val splitAmount = threshold * sign(delta)

                animator.dispatchScroll(session, splitAmount)

                val oldLens = animation.value as AnimatedValue
                val lens = copyWithValue(oldLens, (oldLens.valueState.value as Number).toFloat() + splitAmount)
                animation.value = lens
                // The tween length is the remaining distance divided by lower, rounded and capped
                // at 100; a remaining 15 with lower 0.5 gives 30.
                val durationLeft =
                    roundToInt(abs(target.value - (lens.valueState.value as Number).toFloat()) / lower).coerceAtMost(100)
                val lensAnim = animation.value as AnimatedValue
                val internalRef = target.value
                val cancelCheck = AnimationCancelCheck(animator, deltaState, target, fling, running, 3)
                val focusAnimRef = FloatRef()
                focusAnimRef.value = (lensAnim.valueState.value as Number).toFloat()
                val spec = tweenSpec(durationLeft, Easings.scrollEasing, 2)

                animateTo(
                    lensAnim,
                    internalRef,
                    spec,
                    AnimationFrameHandler(focusAnimRef, animator, session, cancelCheck, 6)
                )
                // The cancel check asked for another pass, so the loop repeats without waiting.
                if (running.element) continue
                // Wait for more input for whatever is left of the 50 ms window.
                running.element = ScrollAnimator.awaitNextDelta(
                    animator,
                    deltaState,
                    target,
                    fling,
                    animation,
                    50L - durationLeft
                )
                continue
            }
        }

        animator.dispatchScroll(session, delta)
        running.element = ScrollAnimator.awaitNextDelta(
            animator,
            deltaState,
            target,
            fling,
            animation,
            50L
        )
    }
}
