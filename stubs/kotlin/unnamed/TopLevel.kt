// Stand-in for the Kotlin library functions that the .kt files of package unnamed call by bare
// name (their imports were lost): kotlinx.coroutines.delay, kotlin.math.roundToInt and Android's
// Log.isLoggable. Each hands on to the library.
package unnamed

import kotlin.math.roundToInt as libraryRoundToInt

internal suspend fun delayMillis(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

internal fun roundToInt(value: Float): Int = value.libraryRoundToInt()

internal fun isLoggable(tag: String, level: Int): Boolean = android.util.Log.isLoggable(tag, level)
