/*
 * Feeds the category pager: one GoodsFragment per category, created on demand for its position,
 * with the page count taken from the list's size.
 */
package app.main.service;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import meta.uemapp.gfy.model.HomeMallSortModel;

public class MallSortPagerAdapter extends FragmentStateAdapter {

    public final List<HomeMallSortModel.MallSortInfo> sortList;


    public MallSortPagerAdapter(MallSortFragment mallSortFragment, Fragment fragment, List<HomeMallSortModel.MallSortInfo> sortList) {
        super(fragment);
        this.sortList = sortList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call makes a new fragment bound to the category at that position.
        return new GoodsFragment(sortList.get(position));
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }
}
