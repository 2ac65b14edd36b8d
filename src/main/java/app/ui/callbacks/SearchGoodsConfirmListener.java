/*
 * Dialog button handler that confirms clearing the search history. It dismisses the dialog and
 * asks the activity's view model to delete the search keys. On success it empties the
 * recent-search list and its adapter; on failure it shows the returned message.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import app.util.AppHelper;

import meta.uemapp.gfy.activity.SearchGoodsActivity;
import meta.uemapp.gfy.model.BaseModel;

public class SearchGoodsConfirmListener implements DialogInterface.OnClickListener {
    public final SearchGoodsActivity activity;
    
    public SearchGoodsConfirmListener(SearchGoodsActivity activity) {
        this.activity=activity;
    }
    
    @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The result is observed with activity.context cast to LifecycleOwner, so that context
            // must be an object that implements LifecycleOwner or the cast throws.
            activity.viewModel.deleteSearchKey(activity.userConfig).observe(
                (LifecycleOwner) activity.context,
                (BaseModel model) -> {
                        if (model.success) {
                            // A new empty list replaces the old one, and the adapter is given the
                            // same instance, so both refer to one list.
                            activity.recentSearches = new ArrayList<>();
                            activity.recentAdapter.setOptions(activity.recentSearches);
                        }
                        else {
                            AppHelper.showToast(model.message);
                        }
            });
        }
}
