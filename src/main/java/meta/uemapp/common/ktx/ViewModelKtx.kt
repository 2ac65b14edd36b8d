package meta.uemapp.common.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the IO dispatcher in the view model's scope (cancelled when the view model is
 * cleared); a failure goes to handler, by default CommonExceptionHandler (a toast).
 */
fun ViewModel.launchIO(
    handler: CoroutineExceptionHandler = CommonExceptionHandler(),
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(Dispatchers.IO + handler, block = block)
