/*
 * Runs a goods search screen for the user configuration passed in the intent under "data", and
 * hands the chosen keyword off to a web page. onCreate builds the views and adapters first, then
 * loadSearchData fires four independent view-model requests that refill the recent, channel,
 * discover and hot lists as their LiveData results arrive. Tapping a keyword chip, pressing the
 * search button or using the keyboard's search action all funnel into search(). search() pairs the
 * keyword with the unit checkbox and the selected channel, asks the view model to enter a shop,
 * builds a login URL from the reply, opens it in WebActivity and closes this screen.
 */
package meta.uemapp.gfy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import meta.mhelper.StringHelper;

import app.home.ui.ChannelSearchAdapter;
import app.home.ui.OptionAdapter;
import app.ui.callbacks.BaseActivity;
import app.ui.callbacks.SearchGoodsCancelListener;
import app.ui.callbacks.SearchGoodsConfirmListener;
import app.util.AppHelper;
import app.binding.SearchBinding;
import app.viewmodel.SearchViewModel;

import meta.uemapp.common.R;
import meta.uemapp.gfy.model.ChannelSearchModel;
import meta.uemapp.gfy.model.UserConfigModel;
import meta.uemapp.gfy.util.FlowManager;

public class SearchGoodsActivity extends BaseActivity {

    public SearchViewModel viewModel;
    public SearchBinding binding;
    public UserConfigModel userConfig;
    public OptionAdapter recentAdapter;
    public ChannelSearchAdapter channelAdapter;
    public OptionAdapter discoverAdapter;
    public OptionAdapter hotSearchAdapter;

    public List<String> recentSearches = new ArrayList<>();
    public List<ChannelSearchModel> channels = new ArrayList<>();
    public List<String> discoverKeywords = new ArrayList<>();
    public List<String> hotSearches = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step dereferences userConfig, so a missing extra shows a toast and returns
        // before any binding or view model exists.
        userConfig = (UserConfigModel) getIntent().getSerializableExtra("data");
        if (userConfig == null) {
            AppHelper.showToast("缺少关键信息,请重试");
            finish();
            return;
        }
        // The binding is inflated detached (null parent) and then installed via setContentView on
        // its root.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_simple_search_goods, null, false);
        viewModel = new ViewModelProvider(this, new SearchViewModel.SearchViewModelFactory()).get(SearchViewModel.class);
        setContentView(binding.getRoot());
        // setupViews must run before loadSearchData because the load callbacks call
        // setOptions/setChannels on the adapters; LiveData can deliver an already-set value during
        // observe(), which would otherwise hit null adapters.
        setupViews();
        loadSearchData();
    }

    private void setupViews() {
        binding.back.setOnClickListener(v -> finish());
        // One keyword listener is shared by the recent, discover and hot adapters; the channel
        // adapter gets none because its selection is only read when a search runs.
        OptionAdapter.OptionClickListener optionListener = keyword -> search(keyword);
        binding.recentRv.setLayoutManager(new FlowManager());
        recentAdapter = new OptionAdapter(recentSearches);
        recentAdapter.setListener(optionListener);
        binding.recentRv.setAdapter(recentAdapter);

        binding.channelRv.setLayoutManager(new FlowManager());
        channelAdapter = new ChannelSearchAdapter(channels);
        binding.channelRv.setAdapter(channelAdapter);

        binding.discoverRv.setLayoutManager(new FlowManager());
        discoverAdapter = new OptionAdapter(discoverKeywords);
        discoverAdapter.setListener(optionListener);
        binding.discoverRv.setAdapter(discoverAdapter);

        binding.hotSearchRv.setLayoutManager(new FlowManager());
        hotSearchAdapter = new OptionAdapter(hotSearches);
        hotSearchAdapter.setListener(optionListener);
        binding.hotSearchRv.setAdapter(hotSearchAdapter);

        binding.deleteSearch.setOnClickListener(v -> {
            // Without any recent entries no dialog is built, and only a toast is shown.
            if(recentSearches == null || recentSearches.size() == 0) {
                AppHelper.showToast("没有可删除的最近搜索哦");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.BaseDialog);
            builder.setTitle("询问");
            builder.setMessage("确定要删除最近搜索吗？");
            // The dialog's buttons are handled by separate listener classes that each receive this
            // activity, so the deletion itself happens outside this class.
            builder.setNegativeButton("取消", new SearchGoodsCancelListener(SearchGoodsActivity.this));
            builder.setPositiveButton("确认", new SearchGoodsConfirmListener(SearchGoodsActivity.this));
            builder.create().show();
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int length, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int length, int count) {
                // The button enables only for non-empty text, for example disabled for "" and
                // enabled for "a"; the keyboard search action below is not gated this way, so it
                // can submit an empty keyword.
                if (!TextUtils.isEmpty(binding.searchEt.getText().toString())) {
                    binding.searchBtn.setEnabled(true);
                } else {
                    binding.searchBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.searchBtn.setOnClickListener(v -> search(binding.searchEt.getText().toString()));
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the IME search action; any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(binding.searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });

        binding.searchEt.requestFocus();
    }

    public void search(String keyword) {
        // A checked unit box sends 0; unchecked sends 100.
        int unit = binding.unitChk.isChecked() ? 0 : 100;
        ChannelSearchModel channel = channelAdapter.getSelectedChannel();
        // With no channel selected, the string "0" is sent as the channel id.
        String channelId = channel != null ? channel.getId().toString() : "0";
        viewModel.enterShop(userConfig.getUserId(), unit, keyword, channelId).observe(this, newModel -> {
            if (newModel.success) {
                // A success without data leaves the screen open and shows no message.
                if (newModel.data == null) {
                    return;
                }
                String loginUrl = newModel.data.getLoginUrl();
                // Each loginInfo entry is written into the URL as a parameter. A null or empty
                // value becomes "", and anything else is URL-encoded with the one-argument encode,
                // which uses the platform default charset.
                for (Map.Entry<String, String> entry : newModel.data.getLoginInfo().entrySet()) {
                    loginUrl = StringHelper.urlSetValue(loginUrl, entry.getKey(), !TextUtils.isEmpty(entry.getValue()) ? URLEncoder.encode(entry.getValue()) : "");
                }
                WebActivity.open(context, loginUrl);
                // The search screen is closed once the web page is opened, so Back does not return
                // here.
                finish();
            } else {
                AppHelper.showToast(newModel.message);
            }
        });
    }

    public void loadSearchData() {
        // The four requests are independent, and each callback touches only its own list and
        // adapter, so their arrival order does not matter. Every failure shows the server message
        // as a toast.
        viewModel.loadUserKeywords(userConfig).observe(this, searchModel -> {
            if (searchModel.success) {
                if (searchModel.data != null) {
                    // The field is replaced by the returned list, and that new list is passed to
                    // the adapter, which was constructed with the earlier list.
                    recentSearches = searchModel.data;
                    recentAdapter.setOptions(recentSearches);
                }
            } else {
                AppHelper.showToast(searchModel.message);
            }
        });
        viewModel.getChannels().observe(this, channelsModel -> {
            if (channelsModel.success) {
                if (channelsModel.data != null) {
                    channels = channelsModel.data;
                    channelAdapter.setChannels(channels);
                    // Only the first channel flagged as selected becomes the adapter's selection;
                    // if none is flagged, setSelectedPosition is not called.
                    for (int i = 0; i < channels.size(); i++) {
                        if (channels.get(i).getSelected()) {
                            channelAdapter.setSelectedPosition(i);
                            break;
                        }
                    }
                }
            } else {
                AppHelper.showToast(channelsModel.message);
            }
        });
        viewModel.loadRecommendKeywords(userConfig).observe(this, searchModel -> {
            if (searchModel.success) {
                if (searchModel.data != null) {
                    discoverKeywords = searchModel.data;
                    discoverAdapter.setOptions(discoverKeywords);
                }
            } else {
                AppHelper.showToast(searchModel.message);
            }
        });
        viewModel.loadHotKeywords(userConfig).observe(this, searchModel -> {
            if (searchModel.success) {
                if (searchModel.data != null) {
                    hotSearches = searchModel.data;
                    hotSearchAdapter.setOptions(hotSearches);
                }
            } else {
                AppHelper.showToast(searchModel.message);
            }
        });
    }
}
