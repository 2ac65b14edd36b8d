package meta.uemapp.common.mvvm.vm

import androidx.lifecycle.ViewModel

/**
 * Base of the MVVM view models (meta.uemapp.common.mvvm); coroutine helpers are extensions
 * (meta.uemapp.common.ktx.launchIO).
 */
open class BaseViewModel : ViewModel()
