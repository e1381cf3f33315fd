/*
 * Starts a run on owner by setting the velocity converted from input, the target and the running
 * flag, then drives runSession on a separate endState built from the owner's current state. The
 * result reports whether frameBlock hit a bound. owner.finishRun is called both on normal return
 * and on CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class SnapshotRunner(
    private val owner: SnapshotOwner,
    private val input: Any?,
    private val request: Request,
    private val durationMillis: Long,
) {

    suspend operator fun invoke(): SnapshotResult {
        try {
            owner.state.velocity = owner.converter.toVector(input) as ValueVector
            owner.target.value = request.targetValue
            owner.running.value = true
            val current = owner.state
            val value = current.valueState.value
            val velocity = ValueVectors.copy(current.velocity)
            val lastFrameTime = current.lastFrameTime
            val running = current.running
            val endState = SessionState(current.converter, value, velocity, lastFrameTime, Long.MIN_VALUE, running)
            val boundReached = Ref.BooleanRef()
            val frameBlock = Snapshot(owner, endState, boundReached, 4)
            runSession(endState, request, durationMillis, frameBlock)
            // boundReached is only set by frameBlock during runSession; if it stays false, the
            // result is Finished.
            val reason = if (boundReached.element) BoundState.BoundReached else BoundState.Finished
            owner.finishRun()
            return SnapshotResult(endState, reason)
        } catch (e: CancellationException) {
            // The run is ended before rethrowing so that the cancellation still propagates to the
            // caller.
            owner.finishRun()
            throw e
        }
    }
}
