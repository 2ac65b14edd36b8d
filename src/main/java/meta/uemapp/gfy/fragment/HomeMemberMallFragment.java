/*
 * Shows swipeable mall category pages with tabs and a drop-down grid for picking one. On each
 * emission of the activity-scoped HomeVSViewModel it copies the category list and may put its own
 * category first. From that one list it builds the pager of MallDetailFragment pages, the tab
 * titles and the popup grid, so a position means the same category in all three.
 */
package meta.uemapp.gfy.fragment;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.adapter.MallSortAdapter;
import app.binding.DownTabPagerBinding;
import meta.uemapp.gfy.databinding.PopMallSortBinding;
import meta.uemapp.gfy.model.HomeMallSortModel;
import meta.uemapp.gfy.viewmodel.HomeVSViewModel;

public class HomeMemberMallFragment extends androidx.fragment.app.Fragment {
    /**
     * Category shown first in the pager; null with the no-argument constructor, so only fetched
     * categories appear.
     */
    private HomeMallSortModel.MallSortInfo mMallSortInfo;

    DownTabPagerBinding mBinding;
    PopupWindow mPopupWindow;

    public HomeMemberMallFragment() {

    }

    public HomeMemberMallFragment(HomeMallSortModel.MallSortInfo mallSortInfo) {
        this.mMallSortInfo = mallSortInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DownTabPagerBinding.inflate(inflater,container,false);

        // Scoped to the activity, so pages created here that ask the same way get this same
        // instance.
        HomeVSViewModel viewModel = new ViewModelProvider(getActivity()).get(HomeVSViewModel.class);
        viewModel.getHomeCategories().observe(getViewLifecycleOwner(), homeMallSortModel -> {

            // Without categories this emission sets up no adapter, popup or tabs.
            if(homeMallSortModel.getCategories()==null) return;
            // Copied so the insertion below leaves the view model's list untouched.
            List<HomeMallSortModel.MallSortInfo> categories = new ArrayList<>(homeMallSortModel.getCategories());

            if(mMallSortInfo!=null){
                // Inserts into this fragment's copy of the list, making this category position 0 for
                // the pager, tab titles and popup alike.
                categories.add(0,mMallSortInfo);
            }

            mBinding.vp.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public int getItemCount() {
                    return categories.size();
                }

                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return new MallDetailFragment(categories.get(position));
                }
            });

            // Toggles the popup: a second tap closes the open grid instead of opening another.
            mBinding.downRoot.setOnClickListener(v->{
                if(mPopupWindow!=null && mPopupWindow.isShowing()) mPopupWindow.dismiss();
                else{
                    PopMallSortBinding binding = PopMallSortBinding.inflate(getLayoutInflater());
                    binding.sortRv.setLayoutManager(new GridLayoutManager(getActivity(),4));
                    MallSortAdapter mallSortAdapter = new MallSortAdapter(categories);
                    // Highlights the current tab, relying on grid positions and tab indexes coming
                    // from the same list.
                    mallSortAdapter.setSelectPosition(mBinding.tl.getSelectedTabPosition());

                    mallSortAdapter.setListener(new MallSortAdapter.OnItemClickedListener() {
                        @Override
                        public void onClick(int position) {
                            // Selecting the tab moves the pager through the mediator attached
                            // below.
                            mBinding.tl.selectTab(mBinding.tl.getTabAt(position));
                            mPopupWindow.dismiss();
                        }
                    });

                    binding.sortRv.setAdapter(mallSortAdapter);
                    mPopupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The color 0x000000 has zero alpha, so the popup background is fully
                    // transparent.
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
                    mPopupWindow.showAsDropDown(mBinding.tl,0,0,Gravity.CENTER);
                    mBinding.downImage.setImageResource(R.mipmap.ic_up);
                    // Restores the down arrow however the popup closes, by a grid pick or by the
                    // toggle.
                    mPopupWindow.setOnDismissListener(() -> mBinding.downImage.setImageResource(R.mipmap.ic_down));
                }
            });

            // Links tabs to pages and titles each tab with its category name; this runs again on
            // every emission.
            new TabLayoutMediator(mBinding.tl, mBinding.vp.getViewPager2(), (tab, position) -> tab.setText(categories.get(position).getCatName())).attach();
        });

        return mBinding.getRoot();
    }


}
