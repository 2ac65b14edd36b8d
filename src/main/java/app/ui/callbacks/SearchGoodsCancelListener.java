/*
 * Dialog button handler that only dismisses the dialog; the activity passed in is not kept.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import meta.uemapp.gfy.activity.SearchGoodsActivity;

public class SearchGoodsCancelListener implements DialogInterface.OnClickListener{
   
    public SearchGoodsCancelListener(SearchGoodsActivity activity) {
        
    }
    @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
}
