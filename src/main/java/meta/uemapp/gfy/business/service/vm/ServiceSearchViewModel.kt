/*
 * Keeps a list of recent service searches and runs searches through the repository. The list is
 * saved in the "service_search_history" shared preferences, under a key of the same name, as one
 * comma-joined string with the oldest entry first. Every method here runs on an IO coroutine
 * through launchIO and posts its result to LiveData. Every history change is posted newest first.
 * A search moves the state view to loading, then to content on each result, or to error if the
 * flow throws.
 */
package meta.uemapp.gfy.business.service.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import app.service.help.ServiceHelpImpl
import kotlin.coroutines.CoroutineContext
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.ServiceSearchResultModel

class ServiceSearchViewModel constructor(private val repository: MainRepository) : BaseViewModel() {

    /**
     * Past queries with the newest first; clearing, loading and saving all post here.
     */
    val searchHistory = MutableLiveData<List<String>>()
    val searchResults = MutableLiveData<List<ServiceSearchResultModel>>()
    val dataLoader = ServiceHelpImpl(this, repository)

    fun clearSearchHistory(context: Context) {
        launchIO {
            val sharedPreferences = context.getSharedPreferences("service_search_history", Context.MODE_PRIVATE)
            // clear() wipes every key in this preferences file, not only the history entry.
            sharedPreferences.edit().clear().apply()
            searchHistory.postValue(emptyList())
        }
    }

    fun getSearchHistory(context: Context) {
        launchIO {
            val sharedPreferences = context.getSharedPreferences("service_search_history", Context.MODE_PRIVATE)
            // A missing key gives an empty list; a stored "a,b,c" is posted as [c, b, a].
            val history = sharedPreferences.getString("service_search_history", null)?.split(",") ?: emptyList()
            // Stored oldest first, shown newest first
            searchHistory.postValue(history.reversed())
        }
    }


    fun getServiceSearchResult(name: String) {
        // Any failure in the search flow runs the base handling and then switches the view to the
        // error state.
        launchIO(object : CommonExceptionHandler() {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                super.handleException(context, exception)
                changeStateView(showError = true)
            }
        }) {
            changeStateView(showLoading = true)
            // Each emission switches to content and replaces the results, so the last one wins.
            repository.getServiceSearchResult(name).collect {
                changeStateView(showContent = true)
                searchResults.postValue(it)
            }
        }
    }

    fun showLoading() {
        changeStateView(showContent = true)
    }

    fun saveSearchHistory(context: Context, name: String) {
        // An empty query returns before any storage work, so no blank entry is saved.
        if (TextUtils.isEmpty(name)) return
        launchIO {
            val sharedPreferences = context.getSharedPreferences("service_search_history", Context.MODE_PRIVATE)
            val existingHistory = sharedPreferences.getString("service_search_history", null)
            val historyList = existingHistory?.split(",")?.toMutableList() ?: mutableListOf()
            // Removing before adding moves a repeated query to the end, so it is kept once as the
            // newest; with "a,b,c" stored, saving "a" stores "b,c,a" and posts [a, c, b].
            if (historyList.contains(name)) {
                historyList.remove(name)
            }
            historyList.add(name)
            val updatedHistory = historyList.joinToString(",")
            sharedPreferences.edit().putString("service_search_history", updatedHistory).apply()
            // Reversed to match the newest-first order that getSearchHistory posts.
            searchHistory.postValue(historyList.reversed())
        }
    }
}
