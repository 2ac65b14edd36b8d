/*
 * Wraps a suspending emit block in a cold Flow whose upstream runs on Dispatchers.IO, leaving
 * collectors on their own dispatcher.
 */
package meta.uemapp.common.mvvm.m

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

open class BaseRepository {

    fun <T> request(requestBlock: suspend FlowCollector<T>.() -> Unit): Flow<T> =
        flow { requestBlock() }.flowOn(Dispatchers.IO)
}
