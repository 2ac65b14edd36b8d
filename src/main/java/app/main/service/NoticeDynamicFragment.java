/*
 * Shows a notice page made of a banner and three notice lists, requested by type codes 0, 3 and 7.
 * initData starts all four requests, both when the view is created and on every swipe refresh.
 * Each response sets its section's visibility and data, then updateEmptyState shows a placeholder
 * once every section is hidden. One click listener serves the banner and all three lists: it opens
 * the detail screen, bumps the local view count and reports the read. The host context must
 * implement CenterListener, which is told the page URL after each load.
 */
package app.main.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.home.ui.NoticeAdapter;
import app.home.ui.NoticeDelegate;
import app.util.AppHelper;
import app.binding.HomeBinding3;
import app.viewmodel.NoticeViewModel;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.NoticeActivity;
import meta.uemapp.gfy.activity.NoticeMoreActivity;
import meta.uemapp.gfy.model.NoticeModel;

@Route(path = "/main/dynamic")
public class NoticeDynamicFragment extends BaseFragment {

    /**
     * Created in onCreateView, so it must not be used before the view exists.
     */
    public NoticeViewModel viewModel;

    /**
     * Assigned in onAttach, so it is non-null in practice once the fragment is attached.
     */
    public CenterListener listener;
    public String pageUrl;
    public HomeBinding3 binding;

    public NoticeAdapter.NoticeClickListener itemClickListener;

    /**
     * Kept in a field so the banner's click handler can look up the clicked item by page position.
     */
    public List<NoticeModel> bannerData;
    /**
     * The three lists start empty so the adapters built in onCreateView never receive null. Each
     * load then replaces the field with the server's list.
     */
    public List<NoticeModel> unionData = new ArrayList<>();
    public List<NoticeModel> basicData = new ArrayList<>();
    public List<NoticeModel> workerData = new ArrayList<>();

    public NoticeAdapter unionAdapter;
    public NoticeAdapter basicAdapter;
    public NoticeAdapter workerAdapter;

    /**
     * The result is observed only so that the request runs. The lambda reads the success flag and
     * drops it, so nothing is shown either way.
     */
    public void recordAccess(String noticeId) {
        viewModel.markNoticeRead(noticeId)
                .observe(getViewLifecycleOwner(),
                        model -> model.getSuccess());
    }

    /**
     * The placeholder appears only when all four sections are GONE. For example, if only the
     * banner failed, the other lists stay visible and the placeholder stays hidden.
     */
    public void updateEmptyState() {
        if (binding.bannerView.getVisibility() == View.GONE
                && binding.unionRv.getVisibility() == View.GONE
                && binding.basicRv.getVisibility() == View.GONE
                && binding.workerRv.getVisibility() == View.GONE) {
            binding.emptyRoot.setVisibility(View.VISIBLE);
        } else {
            binding.emptyRoot.setVisibility(View.GONE);
        }
    }

    public void initData() {

        // Only the three list callbacks turn the spinner off, and the first of them to arrive does
        // so. The banner response leaves it alone.
        binding.swipe.setRefreshing(true);

        viewModel.loadNotices().observe(getViewLifecycleOwner(), model->{
            if (model.getSuccess()) {

                bannerData = model.getResultData();

                // A null or empty result hides the banner, just as a failure does.
                if (bannerData==null || bannerData.size()==0) {
                    binding.bannerView.setVisibility(View.GONE);
                } else {

                    // The banner is tied to the fragment's lifecycle before its adapter, click
                    // handler and pages are set.
                    BannerViewPager vp = binding.bannerView.setLifecycleRegistry(getLifecycle());
                    vp.setAdapter(new NoticeDelegate());
                    // Page index p indexes bannerData. That holds only because bannerData and the
                    // data passed to create come from the same result.
                    vp.setOnPageClickListener((v,p)->{
                        itemClickListener.onNoticeClick(bannerData.get(p));
                    });
                    vp.create(model.getResultData());
                    binding.bannerView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.bannerView.setVisibility(View.GONE);
                AppHelper.showToast(model.getMessage());
            }
            updateEmptyState();
        });

        // Type 0 feeds the list whose header carries the same code to the "more" screen.
        viewModel.loadNoticesByType(0)
                .observe(getViewLifecycleOwner(),
                        model->{
                            binding.swipe.setRefreshing(false);
                            if (model.getSuccess()) {
                                unionData = model.getResultData();
                                if (unionData == null
                                        || unionData.size() == 0) {
                                    // A null result is swapped for an empty list so the adapter
                                    // never receives null.
                                    unionData = new ArrayList<>();
                                    binding.unionRv.setVisibility(View.GONE);
                                } else {
                                    binding.unionRv.setVisibility(View.VISIBLE);
                                }
                                // The adapter is updated even when the list is empty, which clears
                                // rows left over from an earlier refresh.
                                unionAdapter.setData(unionData);
                            } else {
                                // On failure the section is hidden, but the adapter keeps whatever
                                // data it held before.
                                binding.unionRv.setVisibility(View.GONE);
                                AppHelper.showToast(model.getMessage());
                            }
                            updateEmptyState();
                        });

        // Type 3 follows the same steps as type 0 for the second list.
        viewModel.loadNoticesByType(3)
                .observe(getViewLifecycleOwner(),
                        model->{
                            binding.swipe.setRefreshing(false);
                            if (model.getSuccess()) {
                                basicData = model.getResultData();
                                if (basicData == null
                                        || basicData.size() == 0) {
                                    basicData = new ArrayList<>();
                                    binding.basicRv.setVisibility(View.GONE);
                                } else {
                                    binding.basicRv.setVisibility(View.VISIBLE);
                                }
                                basicAdapter.setData(basicData);
                            } else {
                                binding.basicRv.setVisibility(View.GONE);
                                AppHelper.showToast(model.getMessage());
                            }
                            updateEmptyState();
                        });

        // Type 7 follows the same steps for the third list.
        viewModel.loadNoticesByType(7)
                .observe(getViewLifecycleOwner(),
                        model->{
                            binding.swipe.setRefreshing(false);
                            if (model.getSuccess()) {
                                workerData = model.getResultData();
                                if (workerData == null
                                        || workerData.size() == 0) {
                                    workerData = new ArrayList<>();
                                    binding.workerRv.setVisibility(View.GONE);
                                } else {
                                    binding.workerRv.setVisibility(View.VISIBLE);
                                }
                                workerAdapter.setData(workerData);
                            } else {
                                binding.workerRv.setVisibility(View.GONE);
                                AppHelper.showToast(model.getMessage());
                            }
                            updateEmptyState();
                        });

        // Called right after the requests are started, not after their results arrive.
        if (listener != null) {
            listener.onPageUrlChanged(pageUrl);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CenterListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof CenterListener) {
            listener = (CenterListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPopupChangedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, pageUrl stays null, and that null is what the listener receives.
        Bundle args = getArguments();
        if (args != null) {
            pageUrl = args.getString("pageUrl");
        }

        binding = DataBindingUtil.inflate(
                inflater, R.layout.article_list_card_list, container, false);

        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance.
        NoticeViewModel.Factory fac = new NoticeViewModel.Factory();
        viewModel = new ViewModelProvider(this, fac).get(NoticeViewModel.class);
        binding.setLifecycleOwner(this);


        // One divider instance is shared by all three lists.
        DividerItemDecoration divider =
                new DividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getDrawable(R.drawable.line_divider10dp));

        // The notice id is passed as a string extra. accessCount is parsed as an integer and
        // stored back incremented, so "12" becomes "13"; a value that is not an integer string
        // throws NumberFormatException before the read is reported. The adapters are not refreshed
        // here.
        itemClickListener = (noticeModel)->{
            Intent intent = new Intent(getActivity(), NoticeActivity.class);
            intent.putExtra("noticeId", String.valueOf(noticeModel.getNoticeId()));
            startActivity(intent);
            noticeModel.setAccessCount(String.valueOf(Integer.parseInt(noticeModel.getAccessCount()) + 1));
            recordAccess(String.valueOf(noticeModel.getNoticeId()));
        };

        binding.unionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the field's current list. initData later hands it each new list
        // through setData.
        unionAdapter = new NoticeAdapter(requireContext(), unionData);
        // The header opens the "more" screen with the same type code and title as this section's
        // load.
        unionAdapter.setHeader(getActivity().getString(R.string.union_notice), (v->{
            Intent intent = new Intent(getActivity(), NoticeMoreActivity.class);
            intent.putExtra("noticeType", 0);
            intent.putExtra("title", getActivity().getString(R.string.union_notice));
            startActivity(intent);
        }));
        binding.unionRv.setAdapter(unionAdapter);
        binding.unionRv.addItemDecoration(divider);
        unionAdapter.setListener(itemClickListener);

        binding.basicRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        basicAdapter = new NoticeAdapter(requireContext(), basicData);
        basicAdapter.setHeader(getActivity().getString(R.string.basic_notice), (v->{
            Intent intent = new Intent(getActivity(), NoticeMoreActivity.class);
            intent.putExtra("noticeType", 3);
            intent.putExtra("title", getActivity().getString(R.string.basic_notice));
            startActivity(intent);
        }));
        binding.basicRv.setAdapter(basicAdapter);
        binding.basicRv.addItemDecoration(divider);
        basicAdapter.setListener(itemClickListener);

        binding.workerRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        workerAdapter = new NoticeAdapter(requireContext(), workerData);
        workerAdapter.setHeader(getActivity().getString(R.string.supplies_notice), (v->{
            Intent intent = new Intent(getActivity(), NoticeMoreActivity.class);
            intent.putExtra("noticeType", 7);
            intent.putExtra("title", getActivity().getString(R.string.supplies_notice));
            startActivity(intent);
        }));
        binding.workerRv.setAdapter(workerAdapter);
        binding.workerRv.addItemDecoration(divider);
        workerAdapter.setListener(itemClickListener);

        // A refresh reruns the whole load, turning the spinner back on and requesting all four
        // sections again.
        binding.swipe.setOnRefreshListener(()->{
            initData();
        });

        // The first load starts before the view is returned, so the observers use the view
        // lifecycle owner created for this view.
        initData();
        return binding.getRoot();
    }
}
