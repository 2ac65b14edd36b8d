/*
 * Announces a medal to the current user. It fills a full-screen layout from the medal model, loads
 * an optional background image from the service, and shows the signed-in user's name when one is
 * available. The confirm button dismisses and then calls the confirm listener inherited from
 * BaseDialog; the close button and outside taps only dismiss. The constructors store the model
 * only, and the views are built in onCreate.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.databinding.DialogMsgMedalBinding;
import meta.uemapp.gfy.model.MsgMedalModel;
import meta.uemapp.gfy.model.UserModel;
import meta.uemapp.gfy.network.UserRepository;

public class MsgMedalDialog extends BaseDialog {
    public MsgMedalDialog(Context context, MsgMedalModel.MsgMedalInfo msgModel) {
        super(context);
        this.mContext = context;
        this.mModel = msgModel;
    }

    public MsgMedalDialog(Context context, int themeResId, MsgMedalModel.MsgMedalInfo msgModel) {
        super(context, themeResId);
        this.mContext = context;
        this.mModel = msgModel;
    }

    public MsgMedalDialog(Context context, boolean cancelable, OnCancelListener cancelListener, MsgMedalModel.MsgMedalInfo msgModel) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.mModel = msgModel;
    }

    private Context mContext;
    private MsgMedalModel.MsgMedalInfo mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogMsgMedalBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_msg_medal, null, false);
        binding.setModel(mModel);

        // An empty or null background path hides the image view instead of starting a load for the
        // bare service address.
        if (TextUtils.isEmpty(mModel.getBackgroundImg())) {
            binding.medalBg.setVisibility(View.GONE);
        } else {
            binding.medalBg.setVisibility(View.VISIBLE);
            // The model holds a path relative to the service root, and the root is prefixed here.
            Glide.with(mContext)
                    .load("https://app.service.example/" + mModel.getBackgroundImg())    // 勋章背景
                    .into(binding.medalBg);
        }

        // Both the user model and its info may be absent. In that case the name view keeps
        // whatever the data binding set.
        UserModel userModel = UserRepository.getInstance().getUserModel();
        if(userModel != null && userModel.getUserInfo() != null) {
            binding.userName.setText(userModel.getUserInfo().getUserName());
        }
        binding.medalBtn.setOnClickListener(v -> {
            // The dialog is dismissed first and the listener runs afterwards. Without a listener,
            // the button only closes the dialog.
            dismiss();
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        });
        binding.close.setOnClickListener(v -> {
            dismiss();
        });

        setContentView(binding.getRoot());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
