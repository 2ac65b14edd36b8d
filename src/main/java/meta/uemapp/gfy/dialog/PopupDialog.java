/*
 * Shows a server-defined popup either as an image or as text, choosing the layout from the popup's
 * type label. The image variant loads its picture from the service. When the picture is tapped, it
 * calls the confirm listener inherited from BaseDialog and then dismisses. The text variant only
 * offers a close button. The window spans the screen width, wraps its height, and is dismissed by
 * an outside tap.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.DialogPopupBinding;
import meta.uemapp.gfy.model.PopupModel;

public class PopupDialog extends BaseDialog {
    public PopupDialog(Context context, PopupModel.PopupInfo popupInfo) {
        super(context);
        this.mContext = context;
        this.mInfo = popupInfo;
    }

    public PopupDialog(Context context, int themeResId, PopupModel.PopupInfo popupInfo) {
        super(context, themeResId);
        this.mContext = context;
        this.mInfo = popupInfo;
    }

    public PopupDialog(Context context, boolean cancelable, OnCancelListener cancelListener, PopupModel.PopupInfo popupInfo) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.mInfo = popupInfo;
    }

    private Context mContext;
    private PopupModel.PopupInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogPopupBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_popup, null, false);
        binding.setModel(mInfo);

        // Set before the switch so the image variant's close control works whichever branch runs.
        binding.pictureClose.setOnClickListener(v -> dismiss());
        // The type is compared against the two labels. The first label shows the picture container
        // and the second shows the text container.
        switch(mInfo.getType()) {
            case "图片":
                binding.normal.setVisibility(View.GONE);
                binding.pictureLl.setVisibility(View.VISIBLE);
                binding.picture.setVisibility(View.VISIBLE);

                // For the image type, popupContent holds a path relative to the service root
                // rather than text. A grey placeholder shows while the image loads and on failure.
                Glide.with(mContext)
                        .load("https://app.service.example/" + mInfo.getPopupContent())
                        .placeholder(R.color.color_eee)
                        .error(R.color.color_eee)
                        .into(binding.picture);
                binding.picture.setOnClickListener(v -> {
                    // Without a listener a tap on the picture does nothing and the dialog stays
                    // open. With a listener, the listener runs before the dialog is dismissed.
                    if(mOnConfirmListener != null) {
                        mOnConfirmListener.onConfirm();
                        dismiss();
                    }
                });
                setContentView(binding.getRoot());
                break;
            case "文字":
                binding.normal.setVisibility(View.VISIBLE);
                binding.pictureLl.setVisibility(View.GONE);

                binding.closeBtn.setOnClickListener(v -> dismiss());
                setContentView(binding.getRoot());
                break;
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
