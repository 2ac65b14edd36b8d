/*
 * Reacts to a choice in the category popup by selecting the tab at that position in the owner's
 * tab layout and closing the owner's popup.
 */
package app.main.service;

import app.home.ui.MallSortAdapter;

public class MallSortClickListener implements MallSortAdapter.SortSelectListener {

    public final MallSortFragment owner;


    public MallSortClickListener(MallSortFragment mallSortFragment) {
        this.owner = mallSortFragment;
    }

    @Override
    public void onSortSelected(int position) {
        MallSortFragment.getBinding(this.owner).tl.selectTab(MallSortFragment.getBinding(this.owner).tl.getTabAt(position));
        MallSortFragment.getPopup(this.owner).dismiss();
    }

}
