/*
 * Lets a callback run at most once per interval of milliseconds; extra calls inside the window are
 * dropped, not queued.
 */
package meta.uemapp.common.utils

class RateLimiter(private val interval: Long = 1000) {
    /**
     * Starts at zero, so the first call always passes.
     */
    private var lastCallTime: Long = 0

    fun call(callback: () -> Unit) {
        if (canCall()) {
            callback()
        }
    }

    /**
     * The check and the update happen under one lock, so concurrent callers cannot both pass; the
     * callback itself runs outside the lock.
     */
    @Synchronized
    fun canCall(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallTime >= interval) {
            lastCallTime = currentTime
            return true
        }
        return false
    }
}
