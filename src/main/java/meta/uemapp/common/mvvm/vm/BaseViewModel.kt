package meta.uemapp.common.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import meta.uemapp.common.utils.StateViewEnum

/**
 * Base of the MVVM view models (meta.uemapp.common.mvvm); coroutine helpers are extensions
 * (meta.uemapp.common.ktx.launchIO).
 */
open class BaseViewModel : ViewModel() {

    /**
     * State of the page (loading, content, error, empty) that the screens observe.
     */
    val stateView = MutableLiveData<StateViewEnum>()

    /**
     * Posts the state named by the first flag set (safe from any thread); with none set nothing is
     * posted.
     */
    fun changeStateView(
        showLoading: Boolean = false,
        showContent: Boolean = false,
        showError: Boolean = false,
        showEmpty: Boolean = false
    ) {
        when {
            showLoading -> stateView.postValue(StateViewEnum.LOADING)
            showContent -> stateView.postValue(StateViewEnum.HIDE)
            showError -> stateView.postValue(StateViewEnum.ERROR)
            showEmpty -> stateView.postValue(StateViewEnum.NO_DATA)
        }
    }
}
