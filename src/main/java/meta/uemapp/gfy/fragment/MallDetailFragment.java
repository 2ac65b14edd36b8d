/*
 * Shows one mall category's goods in a two-column grid that loads page by page and opens a shop
 * when a good is tapped. initData asks the activity-scoped HomeVSViewModel for the current page,
 * appends what arrives and advances the counter. The adapter's load-more callback calls initData
 * again until an empty page ends loading. A tap asks for shop entry data, fills the returned login
 * URL with its login parameters and opens it in WebActivity.
 */
package meta.uemapp.gfy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import meta.uemapp.common.baseAdapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Map;

import meta.mhelper.StringHelper;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.adapter.GoodAdapter;
import meta.uemapp.gfy.appcode.AppGlobal;
import meta.uemapp.gfy.databinding.FragmentMallDetailBinding;
import meta.uemapp.gfy.model.EntryShopModel;
import meta.uemapp.gfy.model.GoodModel;
import meta.uemapp.gfy.model.HomeMallSortModel;
import meta.uemapp.gfy.viewmodel.HomeVSViewModel;

public class MallDetailFragment extends Fragment {
    private HomeMallSortModel.MallSortInfo mMallSortInfo;
    private HomeVSViewModel mViewModel;

    private GoodAdapter mAdapter;

    /**
     * Next page to request, starting at 1; advanced only after a non-empty page arrives.
     */
    private int page = 1;

    public MallDetailFragment() {
    }

    public MallDetailFragment(HomeMallSortModel.MallSortInfo mallSortInfo) {
        this.mMallSortInfo = mallSortInfo;
        Bundle args = new Bundle();
        args.putSerializable("mallSortInfo", mallSortInfo);
        // Kept in the arguments so a copy the framework makes through the no-argument constructor
        // still has its category.
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made again after a recreation, the page gets its category back from its arguments.
        mMallSortInfo = (HomeMallSortModel.MallSortInfo) requireArguments().getSerializable("mallSortInfo");
        FragmentMallDetailBinding mBinding = FragmentMallDetailBinding.inflate(inflater,container,false);
        mViewModel = new ViewModelProvider(getActivity()).get(HomeVSViewModel.class);
        mBinding.goodsRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Reset because the view and a fresh empty adapter can be rebuilt while this instance
        // lives on, so loading restarts at page 1.
        page = 1;
        mAdapter = new GoodAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData();
            }
        },mBinding.goodsRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodModel goodModel = (GoodModel) adapter.getItem(position);
                // Enters the category's shop at the tapped good's detail page, passing null as the
                // last argument.
                entryShop(mMallSortInfo.getProjectId(),mMallSortInfo.getShopId(),"../Shop/Detail.aspx?id="+goodModel.getId(),null);
            }
        });
        mBinding.goodsRv.setAdapter(mAdapter);
        initData();
        return mBinding.getRoot();
    }

    public void entryShop(Long projectId,Long shopId,String destUrl,Long outCoupId){
        // On success opens the login URL built from the returned data; otherwise shows the server
        // message as a toast.
        mViewModel.getEntryShop(projectId,shopId,destUrl,outCoupId).observe(getViewLifecycleOwner(),baseModel -> {
            if(baseModel.success){
                initShopUrl(baseModel.data);
            }else{
                AppGlobal.toast(baseModel.message);
            }
        });
    }

    public void initShopUrl(EntryShopModel shopModel){
        if(shopModel==null) return;
        String loginUrl = shopModel.getLoginUrl();
        // Put each login parameter into the shop's login URL
        Map<String,String> params = shopModel.getLoginInfo();
        for(Map.Entry<String,String> entry:params.entrySet()){
            // Each call takes the URL the previous one returned, so every login entry is applied
            // in turn.
            loginUrl = StringHelper.urlSetValue(loginUrl,entry.getKey(),entry.getValue());
        }

        WebActivity.open(getActivity(),loginUrl);
    }

    public void initData(){
        mViewModel.getMallGoods(page,mMallSortInfo).observe(getViewLifecycleOwner(), mallGoodsModel -> {
            if(mallGoodsModel!=null){
                if(mallGoodsModel.getGoodsList()==null || mallGoodsModel.getGoodsList().size()==0){
                    mAdapter.loadMoreEnd();
                }else{
                    mAdapter.addData(mallGoodsModel.getGoodsList());
                    page++;
                    mAdapter.loadMoreComplete();
                }
            }else{
                // A null model means the request failed; page is unchanged, so the next load-more
                // asks for the same page again.
                mAdapter.loadMoreFail();
            }
        });

    }
}
