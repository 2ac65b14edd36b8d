/*
 * Observes LiveData bound to this owner's lifecycle and forwards each value to action.
 */
package meta.uemapp.common.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, action: (t: T) -> Unit) {
    liveData.observe(this, Observer<T> {
        action.invoke(it)
    })
}
