/*
 * Shows a server-provided popup from a PopupModel.PopupInfo, either a text notice or a clickable
 * image. onCreate picks the layout branch from the info's type. The image branch reports taps
 * through the inherited confirm listener, and the text branch with welfare type 9000 reports its
 * checkbox through checkedListener. Window size, outside-touch cancelling and gray mode are
 * applied for every type.
 */
package app.dialog;

import meta.uemapp.gfy.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.binding.PopupBinding;
import app.core.util.GrayModeHelper;

import meta.uemapp.gfy.appcode.AppConfig;
import meta.uemapp.gfy.model.PopupModel;

public class PopupDialog extends ConfirmDialog {

    public Context context;
    public PopupModel.PopupInfo popupInfo;

    /**
     * Receives whether the reminder checkbox was ticked when the button of the 9000 variant is
     * tapped.
     */
    public interface Listener {
        void onChecked(boolean checked);
    }
    public PopupDialog.Listener checkedListener;

    public PopupDialog(Context context, int themeResId, PopupModel.PopupInfo popupInfo) {
        super(context, themeResId);
        this.context = context;
        this.popupInfo = popupInfo;
    }


    public void setCheckedListener(Listener checkedListener) {
        this.checkedListener = checkedListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PopupBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_popup, null, false);

        binding.setModel(popupInfo);
        // Both close buttons are wired up front, and the image branch later decides which of the
        // two is visible.
        binding.pictureClose.setOnClickListener(v -> dismiss());
        binding.pictureCloseRight.setOnClickListener(v -> dismiss());

        switch (popupInfo.getType()) {
            case "文字": // 文字
                binding.pictureLl.setVisibility(View.GONE);
                if (popupInfo.getWelfareTypeId() == 9000) {
                    binding.normal.setVisibility(View.GONE);
                    binding.holidayLl.setVisibility(View.VISIBLE);
                    // The whole row toggles the checkbox, not just the box itself.
                    binding.readChkRl.setOnClickListener(v -> {
                        binding.readChk.setChecked(!binding.readChk.isChecked());
                    });
                    binding.holidayBtn.setOnClickListener(v -> {
                        if (checkedListener != null) {
                            checkedListener.onChecked(binding.readChk.isChecked());
                        }
                        dismiss();
                    });
                    // popTime fills the day count, so 7 gives "7天内不再提醒".
                    binding.readTv.setText(String.format("%d天内不再提醒", popupInfo.getPopTime()));
                } else {
                    binding.normal.setVisibility(View.VISIBLE);
                    binding.holidayLl.setVisibility(View.GONE);
                    binding.closeBtn.setOnClickListener(v -> dismiss());
                }
                setContentView(binding.getRoot());
                break;
            case "图片": // 图片
                binding.normal.setVisibility(View.GONE);
                binding.holidayLl.setVisibility(View.GONE);
                binding.pictureLl.setVisibility(View.VISIBLE);
                binding.picture.setVisibility(View.VISIBLE);
                // The content field is a relative path appended to the base address before it goes
                // through AppConfig.serverUrl. The placeholder and the error image are both a
                // plain color.
                Glide.with(context).load(AppConfig.serverUrl("https://app.example/" + popupInfo.getPopupContent())).placeholder(R.color.color_eee).error(R.color.color_eee).into(binding.picture);
                binding.picture.setOnClickListener(v -> {
                    // Without a confirm listener, a picture tap does nothing, not even dismiss.
                    if (listener != null) {
                        listener.onConfirm();
                        dismiss();
                    }
                });
                // Any nonzero close type puts the close button on the right; zero uses the other
                // one.
                if (popupInfo.getPopCloseType() != 0) {
                    binding.pictureCloseRight.setVisibility(View.VISIBLE);
                    binding.pictureClose.setVisibility(View.GONE);
                } else {
                    binding.pictureCloseRight.setVisibility(View.GONE);
                    binding.pictureClose.setVisibility(View.VISIBLE);
                }
                setContentView(binding.getRoot());
                break;
            // Any other type sets no content view, yet the window settings below still run.
            default:
                break;
        }

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The 9000 variant can be closed only through its button, so outside taps cancel only the
        // other popups.
        this.setCanceledOnTouchOutside(popupInfo.getWelfareTypeId() != 9000);
        this.getWindow().setAttributes(attributes);
        GrayModeHelper.applyIfEnabled(this);
    }
}
