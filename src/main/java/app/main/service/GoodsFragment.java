/*
 * Shows one mall category's goods in a two-column grid that loads page by page, and opens a shop
 * web page when a good is tapped. The category is kept in the arguments bundle so a recreated
 * fragment reads it back in onCreateView. onCreateView resets paging, builds the adapter and
 * requests the first page; later pages arrive through the adapter's load-more callback into
 * initData. A tap asks the activity-scoped HomeViewModel for shop entry data and opens its login
 * URL in WebActivity.
 */
package app.main.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import meta.uemapp.gfy.databinding.FragmentMallDetailBinding;
import app.util.AppHelper;
import app.viewmodel.HomeViewModel;

import meta.mhelper.StringHelper;

import meta.uemapp.common.baseAdapter.BaseQuickAdapter;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Map;

import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.adapter.GoodAdapter;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.GoodModel;
import meta.uemapp.gfy.model.HomeMallSortModel;

public class GoodsFragment extends Fragment {

    public HomeMallSortModel.MallSortInfo sortInfo;

    /**
     * Stores the category both in the field and under the "sortInfo" key of the arguments, which
     * onCreateView reads back.
     */
    public GoodsFragment(HomeMallSortModel.MallSortInfo sortInfo) {
        this.sortInfo = sortInfo;
        Bundle args = new Bundle();
        args.putSerializable("sortInfo", sortInfo);
        setArguments(args);
    }

    public GoodsFragment() {
        super();
    }

    public HomeViewModel viewModel;

    /**
     * Next page to request; starts at 1 and only moves up after a page that returned goods.
     */
    public int page = 1;

    public GoodAdapter adapter;

    /**
     * 打开店铺页面
     */
    public void openShopDetail(Long cusId, Long projectUserId, String originUrl, Long gameId) {
        // Observes with the view lifecycle owner, so it must be called while the view exists; a
        // failed result only shows its message as a toast.
        viewModel.shopEntries(cusId, projectUserId, originUrl, gameId).observe(this.getViewLifecycleOwner(), result -> {
            if (result.success) {
                // 打开Web
                openWebShop(result.data);
            } else {
                AppHelper.showToast(result.message);
            }
        });
    }

    /**
     * 打开url
     */
    public void openWebShop(EntryShopModel entryShop) {
        if (entryShop != null) {
            String shopUrl = entryShop.getLoginUrl();
            // Each login-info pair is applied to the URL in turn through StringHelper.urlSetValue,
            // each call working on the URL returned by the previous one.
            for (Map.Entry<String, String> param : entryShop.getLoginInfo().entrySet()) {
                shopUrl = StringHelper.urlSetValue(shopUrl, param.getKey(), param.getValue());
            }

            // 打开链接
            WebActivity.open(getActivity(), shopUrl);
        }
    }


    public void initData() {
        viewModel.mallGoods(page, sortInfo).observe(getViewLifecycleOwner(), homeMallGoods -> {
            // A null response marks the load as failed, and a missing or empty list ends paging.
            // Otherwise the goods are appended and the page advances, so after page 1 loads, the
            // next load-more asks for page 2.
            if (homeMallGoods != null) {
                if (homeMallGoods.getGoodsList() == null || homeMallGoods.getGoodsList().size() == 0) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.addData(homeMallGoods.getGoodsList());
                    page++;
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.loadMoreFail();
            }
        });
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made again after a recreation, the fragment gets its category back from its arguments.
        sortInfo = (HomeMallSortModel.MallSortInfo) requireArguments().getSerializable("sortInfo");
        // get binding
        FragmentMallDetailBinding binding = FragmentMallDetailBinding.inflate(inflater, container, false);

        // view model
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.getActivity());
        viewModel = viewModelProvider.get(HomeViewModel.class);

        // config binding
        binding.goodsRv.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        page = 1;
        adapter = new GoodAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(() -> initData(), binding.goodsRv);

        // 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodModel good = (GoodModel) adapter.getItem(position);
                openShopDetail(sortInfo.getProjectId(), sortInfo.getShopId(),  "../Shop/Detail.aspx?id=" + good.getId(), null);
            }
        });
        binding.goodsRv.setAdapter(adapter);

        // init data
        initData();

        return binding.getRoot();
    }
}
