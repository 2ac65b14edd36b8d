/*
 * Function object that writes each tracker message to the info log under tag tracker--.
 */
package meta.uemapp.gfy

import android.util.Log

class TrackerLog : (String) -> Unit {

    fun log(s: String) {
        Log.i("tracker--", s)
    }

    override fun invoke(s: String) {
        log(s)
    }

    companion object {
        @JvmField
        val instance = TrackerLog()
    }
}
