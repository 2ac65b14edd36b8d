/*
 * Runs the service search screen: a saved search history sits in a non-scrolling list of short
 * titles, and a second list shows search results inside a pull-to-refresh container. A search can
 * be started by the keyboard's search action, the search button, a tap on a history entry or a
 * pull to refresh. Each of these calls performSearch, which hides the history area, shows the
 * results area, asks the view model for results and saves the keyword to history. Observers pass
 * the history and results LiveData to the two adapters. When the text field becomes empty,
 * SearchTextWatcher brings back the history and clears the results.
 */
package meta.uemapp.gfy.business.service

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchBinding3
import app.binding.SimpleLinearBinding
import app.service.home.ServiceSearchHiltActivity
import app.service.adapter.ServiceSearchResultAdapter
import app.service.adapter.ShortTitleAdapter
import app.service.navigation.ServiceNavigator
import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.visible
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.gfy.business.model.ServiceSearchResultModel
import meta.uemapp.gfy.business.service.vm.ServiceSearchViewModel
import meta.uemapp.gfy.util.FlowManager

class ServiceSearchActivity : ServiceSearchHiltActivity<SearchBinding3, ServiceSearchViewModel>() {
    /**
     * The base class reads the view model through mViewModel, which returns this delegated
     * instance.
     */
    private val viewModel: ServiceSearchViewModel by viewModels()

    private lateinit var searchAdapter: ShortTitleAdapter

    private lateinit var searchResultAdapter: ServiceSearchResultAdapter

    override val mViewModel: ServiceSearchViewModel get() = viewModel

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(view: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The observers use the adapters that initView creates, so initView has to run before any
     * history or results are delivered.
     */
    override fun initObserve() {
        mViewModel.stateView.observe(this){
            // The refresh spinner is on only while the state is LOADING and turns off for every
            // other state.
            mBinding.swipe.isRefreshing = it == StateViewEnum.LOADING
        }
        viewModel.searchHistory.observe(this) {
            if (it != null) {
                searchAdapter.setNewData(it)
            }
        }
        viewModel.searchResults.observe(this) {
            // The empty view is switched off in initView and switched on here, so it can appear
            // only after a result list has arrived.
            searchResultAdapter.isUseEmpty(true)
            if (it != null) {
                // The adapter receives the field's text as it is when the results arrive, not the
                // text that started the search.
                searchResultAdapter.keyword = mBinding.searchEt.text.toString()
                searchResultAdapter.setNewData(it)
            }
        }
    }

    override fun initRequestData() {
        mViewModel.getSearchHistory(this)
    }

    override fun SearchBinding3.initView() {
        // The optional "search" extra only replaces the hint; performSearch never searches for the
        // hint.
        val placeholder = intent.getStringExtra("search")
        placeholder?.let { searchEt.hint = it }
        //返回
        back.setOnClickListener { v: View? -> finish() }
        searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true when a search starts consumes the keyboard action; an empty field
                // returns false and lets default handling run.
                return@setOnEditorActionListener performSearch()
            }
            false
        }
        mBinding.searchEt.requestFocus()
        searchEt.addTextChangedListener(SearchTextWatcher(this, this@ServiceSearchActivity))
        //搜索
        searchBtn.setOnClickListener { v: View? -> performSearch() }
        //清空搜索历史
        deleteSearch.setOnClickListener { v: View? -> mViewModel.clearSearchHistory(this@ServiceSearchActivity) }
        searchAdapter = ShortTitleAdapter(listOf())
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val text = adapter.getItem(position) as String
            searchEt.setText(text)
            // The cursor is moved to the end of the filled-in history text before that text is
            // searched.
            searchEt.setSelection(searchEt.text.length)
            performSearch()
        }
        searchRv.adapter = searchAdapter
        // History entries are laid out by FlowManager with vertical scrolling turned off.
        searchRv.layoutManager = NoScrollView()
        searchResultAdapter = ServiceSearchResultAdapter(listOf())
        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = searchResultAdapter.getItem(position) as ServiceSearchResultModel
            //跳转
            ServiceNavigator.openPage(
                this@ServiceSearchActivity,
                mViewModel.dataLoader,
                bean.moduleId?:0,
                bean.redirectUrl,
                bean.name)
        }
        // The empty view is inflated without a parent and handed to the results adapter.
        val emptyBinding = SimpleLinearBinding.inflate(layoutInflater, null, false)
        searchResultAdapter.setEmptyView(emptyBinding.root)
        searchResultAdapter.isUseEmpty(false)
        searchResultRv.adapter = searchResultAdapter
        searchResultRv.layoutManager = LinearLayoutManager(this@ServiceSearchActivity)
        swipe.setOnRefreshListener {
            performSearch()
        }
    }

    class SearchTextWatcher(private val binding: SearchBinding3, private val activity: ServiceSearchActivity) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The watcher acts only when the field becomes empty; while the user is typing it does
         * nothing, so results stay until the text is cleared.
         */
        override fun afterTextChanged(s: Editable?) {
            if (TextUtils.isEmpty(binding.searchEt.text.toString())) {
                binding.searchRoot.visible()
                binding.swipe.gone()
                activity.searchResultAdapter.isUseEmpty(false)
                activity.searchResultAdapter.setNewData(listOf())
            }
        }

    }

    class NoScrollView : FlowManager() {
        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    /**
     * Returns true only when a request was sent. With empty text it calls showLoading, requests
     * nothing and returns false.
     */
    fun performSearch(): Boolean {
        val keyword = mBinding.searchEt.text.toString()
        val hint = mBinding.searchEt.hint.toString()
        // textToSearch is null for empty text, so the non-null assertion below is reached only
        // after the emptiness check has passed.
        val textToSearch = if (TextUtils.isEmpty(keyword)) null else keyword
        if (TextUtils.isEmpty(textToSearch)) {
            mViewModel.showLoading()
            return false
        }
        mBinding.searchRoot.gone()
        mBinding.swipe.visible()
        mViewModel.getServiceSearchResult(textToSearch!!)
        viewModel.saveSearchHistory(this, textToSearch)
        return true
    }
}
