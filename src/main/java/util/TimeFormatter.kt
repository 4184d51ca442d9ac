/*
 * Formats a millisecond duration as zero-padded hours, minutes and seconds, dropping the leftover
 * milliseconds.
 */
package util

import java.util.Locale

/** Durations of the speed screens as hours, minutes and seconds: 3723000 ms gives "01:02:03". */
object TimeFormatter {
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        // Hours are not wrapped: 360000000 ms gives "100:00:00". Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
