/*
 * Loads keyfile data as a suspendable task. When either URI is set, it reads key buffers into a
 * shared KeyfileState through AppHolder.runAction. It then checks the two buffers with keyMatcher.
 * Failures are turned into a user message and shown or passed to errorCallback. The finally block
 * zeroes every buffer and secret, then calls doneCallback.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.valsara.android.pro.dev.R
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class KeyfileLoadTask(
    private val primaryUri: Uri?,
    private val secondaryUri: Uri?,
    private val taskName: String,
    private val keyMatcher: (ByteArray?, ByteArray?) -> Boolean,
    private val context: Context,
    private val errorCallback: EntryTransform?,
    private val keySecrets: Array<ByteArray>,
    private val doneCallback: Task,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = KeyfileState(0)
        try {
            if (primaryUri != null || secondaryUri != null) {
                AppHolder.runAction(
                    taskName,
                    KeyfileReadAction(
                        state,
                        context,
                        primaryUri,
                        secondaryUri,
                        null
                    )
                )
            }
            // A mismatch is reported only when a second buffer was read; keyMatcher still runs
            // when both buffers are null.
            if (!keyMatcher(state.keyBuffers?.first, state.keyBuffers?.second) &&
                state.keyBuffers?.second != null
            ) {
                val reason = AppHolder.lockStatus().message ?: context.getString(R.string.error_busy)
                Dispatcher.showMessage(context.getString(R.string.keyfile_retained, reason))
            }
        } catch (error: Exception) {
            // Cancellation maps to null, so nothing is shown unless a secondary URI or
            // errorCallback is present.
            val userMessage = when (error) {
                is java.util.concurrent.TimeoutException -> context.getString(R.string.error_timeout)
                is CancellationException -> null
                is UserFacingException -> error.toMessage(context)
                else -> context.getString(R.string.keyfile_unavailable)
            }
            // With a secondary URI, the unverified notice is always shown, prefixed by the mapped
            // message when there is one.
            if (secondaryUri != null) {
                val message = context.getString(R.string.keyfile_unverified)
                Dispatcher.showMessage(userMessage?.let { "$it $message" } ?: message)
            } else if (errorCallback != null) {
                errorCallback.invoke(userMessage)
            } else if (userMessage != null) {
                Dispatcher.showMessage(userMessage)
            }
        } finally {
            // Key material is wiped whatever the outcome
            state.keyBuffers?.first?.fill(0)
            state.keyBuffers?.second?.fill(0)
            keySecrets.forEach(ByteArrays::wipe)
            // Completion is signalled only after the wiping.
            doneCallback.invoke()
        }
    }
}
