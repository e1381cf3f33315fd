/*
 * Runs one of three container actions chosen by mode, does the blocking work on the IO dispatcher,
 * and then publishes a status message. OPEN reads a key from targetUri and runs a job. SHARE
 * builds container bytes and writes them to sourceUri. DEVICE writes keyfile bytes and reports
 * their SHA-256 digest as hex. In every case secretBytes is zeroed in the outer finally, including
 * when a step throws.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.valsara.android.SharingActivity
import java.security.MessageDigest
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Works as a suspending function value, and it owns secretBytes: the array is zeroed after one
 * invoke, so callers must not reuse it.
 */
class ContainerSaveCoroutine(
    private val mode: ShareItem,
    private val context: Context,
    private val sourceUri: Uri?,
    private val displayName: String,
    private val targetUri: Uri?,
    private val activity: SharingActivity,
    private val secretBytes: ByteArray,
    private val create: Boolean,
    private val settings: Certificate?,
    private val keyIds: Set<*>,
    private val statusState: MutableContent
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            // Read on the caller's dispatcher so that the OPEN job, which runs on IO, still
            // receives the caller's coroutine context.
            val callerContext = coroutineContext
            val str: String = when (mode) {
                ShareItem.OPEN -> {
                    // checkNotNull throws IllegalStateException when targetUri is null, and the
                    // outer finally still wipes secretBytes.
                    val key = ContainerRepository.readKey(context, checkNotNull(targetUri), KeyParams(1, 64 * 1024, 1))
                    val task = ContainerJob(context, key, callerContext, settings, secretBytes, 7)
                    withContext(Dispatchers.IO) { task.invoke() }
                    "Container opened."
                }
                ShareItem.SHARE -> {
                    val key = ContainerRepository.readKey(context, checkNotNull(targetUri), KeyParams(32, 32, 1))
                    // The key is wiped whether or not building the container succeeds
                    val container = try {
                        val task = ContainerJob(context, settings, secretBytes, key, keyIds, 6)
                        withContext(Dispatchers.IO) { task.invoke() } as ByteArray
                    } finally {
                        ByteArrays.wipe(key)
                    }
                    // The write runs only after the key is wiped, and sourceUri must be non-null
                    // here.
                    ContainerRepository.write(context, checkNotNull(sourceUri), displayName, container)
                    "Saved " + displayName + "."
                }
                ShareItem.DEVICE -> {
                    val task = ModeCallable(context, create, 6)
                    val keyfile = withContext(Dispatchers.IO) { task.invoke() } as ByteArray
                    ContainerRepository.write(context, checkNotNull(sourceUri), displayName, keyfile)
                    val digest = MessageDigest.getInstance("SHA-256").digest(keyfile)
                    val sb = StringBuilder()
                    // Each byte becomes two lowercase hex digits, with a negative byte such as -1
                    // giving "ff", so the 32-byte digest yields 64 characters.
                    for (b in digest) sb.append(String.format("%02x", b))
                    "Saved " + displayName + ". Confirm this fingerprint over a separate trusted channel.\n" + sb.toString()
                }
            }
            // The status is set only when the branch completes; a thrown exception leaves it
            // unchanged.
            statusState.value = str
            // The activity is finished only after the status has been written, and only for OPEN.
            if (mode == ShareItem.OPEN) activity.finish()
        } finally {
            secretBytes.fill(0)
        }
    }
}
