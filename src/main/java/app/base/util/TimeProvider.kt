/*
 * Supplies the wall-clock time in epoch milliseconds, which isYesterday compares against.
 */
package app.base.util

object TimeProvider {
    fun getCurrentTime(): Long = System.currentTimeMillis()
}
