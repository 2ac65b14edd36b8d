/*
 * Builds the mall screen: a tab strip and pager with one goods page per category, plus a dropdown
 * popup grid for jumping between categories. The categories come from the activity-scoped
 * HomeViewModel. When they arrive, an optional initial category is put at the front, the pager
 * adapter is set, and TabLayoutMediator names each tab from the same list. Tapping the dropdown
 * root toggles the popup, whose selection and dismissal are handled through MallSortClickListener
 * and a dismiss listener.
 */
package app.main.service;

import meta.uemapp.gfy.R;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.DownTabPagerBinding;
import app.binding.SortListBinding;
import app.home.ui.MallSortAdapter;
import app.viewmodel.HomeViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import meta.uemapp.gfy.model.HomeMallSortModel;

public class MallSortFragment extends Fragment {

    public DownTabPagerBinding binding;

    public PopupWindow popup;

    public HomeMallSortModel.MallSortInfo initialSort;


    public MallSortFragment(HomeMallSortModel.MallSortInfo initialSort) {
        super();
        this.initialSort = initialSort;
    }

    public MallSortFragment() {
        super();
    }

    /**
     * These static accessors let MallSortClickListener reach the binding and popup of the fragment
     * it was given.
     */
    public static DownTabPagerBinding getBinding(MallSortFragment fragment) {
        return fragment.binding;
    }

    public static PopupWindow getPopup(MallSortFragment fragment) {
        return fragment.popup;
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // get binding
        binding = DownTabPagerBinding.inflate(inflater, container, false);

        // view model
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.getActivity());
        HomeViewModel viewModel = viewModelProvider.get(HomeViewModel.class);


        // 请求商品分类
        viewModel.mallSorts().observe(this.getViewLifecycleOwner(), homeMallSort -> {

            // With null categories nothing is set up: no pager adapter, no tabs and no dropdown
            // handler.
            if (homeMallSort.getCategories() != null) {
                List<HomeMallSortModel.MallSortInfo> sortList = homeMallSort.getCategories();
                // The initial category goes in at index 0, shifting the rest, so it becomes the
                // first tab and the first page.
                if (initialSort != null)
                    sortList.add(0, initialSort);

                // 设置适配器
                binding.vp.setAdapter(new MallSortPagerAdapter(this, this, sortList));


                // 分类弹出等
                binding.downRoot.setOnClickListener(view -> {
                    // 未隐藏时
                    if (popup != null && popup.isShowing()) {
                        // A tap while the popup shows closes it; otherwise a fresh popup and
                        // adapter are built on each opening.
                        popup.dismiss();
                    } else {
                        // 分类数据
                        SortListBinding sortListBinding = SortListBinding.inflate(getLayoutInflater());

                        // recyclerView
                        sortListBinding.sortRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));

                        // 填充数据
                        MallSortAdapter sortAdapter = new MallSortAdapter(sortList);
                        // The grid marks whichever tab is selected now, so with tab 2 selected the
                        // third category is highlighted.
                        sortAdapter.setSelectedPosition(binding.tl.getSelectedTabPosition());

                        // 点击监听
                        sortAdapter.setOnSortSelectedListener(new MallSortClickListener(this));
                        sortListBinding.sortRv.setAdapter(sortAdapter);

                        // 弹窗
                        popup = new PopupWindow(sortListBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                        popup.showAsDropDown(binding.tl, 0, 0, Gravity.CENTER);

                        // 修改图标
                        binding.downImage.setImageResource(R.mipmap.ic_up);

                        // 监听关闭
                        popup.setOnDismissListener(() -> {
                            // Closing by either path, a pick in the grid or a second tap, turns
                            // the arrow icon back down.
                            binding.downImage.setImageResource(R.mipmap.ic_down);
                        });
                    }
                });

                // 绑定数据
                (new TabLayoutMediator(binding.tl, binding.vp.getViewPager2(), (tab, position) -> {
                    // 标题
                    tab.setText(sortList.get(position).getCatName());
                })).attach();
            }
        });


        // The view is returned at once; tabs and pages fill in only when the categories are
        // observed.
        return binding.getRoot();
    }
}
