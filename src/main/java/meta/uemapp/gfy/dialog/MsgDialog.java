/*
 * Shows one message in one of three layouts picked by its message type: a birthday card with a
 * rounded background image and HTML content, a picture card that opens a lottery web page, or a
 * plain text card. Each constructor mirrors an AlertDialog constructor and only stores the context
 * and model. All views are built in onCreate, so the model must be supplied before the dialog is
 * shown. Every branch gives the user a close control that dismisses, and tapping outside also
 * dismisses.
 */
package meta.uemapp.gfy.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.databinding.DialogMsgBinding;
import meta.uemapp.gfy.model.MsgModel;
import app.core.util.DensityUtil;

public class MsgDialog extends AlertDialog {
    public MsgDialog(Context context, MsgModel msgModel) {
        super(context);
        this.mContext = context;
        this.mModel = msgModel;
    }

    public MsgDialog(Context context, int themeResId, MsgModel msgModel) {
        super(context, themeResId);
        this.mContext = context;
        this.mModel = msgModel;
    }

    public MsgDialog(Context context, boolean cancelable, OnCancelListener cancelListener, MsgModel msgModel) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.mModel = msgModel;
    }

    /**
     * Kept for Glide and for starting WebActivity, because both run after construction, from
     * onCreate and from click handlers.
     */
    private Context mContext;
    private MsgModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root becomes the dialog's content only after the visible
        // branch has been chosen.
        DialogMsgBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_msg, null, false);
        binding.setModel(mModel);

        // Exactly one of the three containers stays visible, because each branch shows its own and
        // hides the other two. A type that matches neither label falls through to the plain card.
        if ("生日祝福".equals(mModel.getMessageType())) {
            binding.birthdayLl.setVisibility(View.VISIBLE);
            binding.normal.setVisibility(View.GONE);
            binding.pictureLl.setVisibility(View.GONE);

            binding.birthdayClose.setOnClickListener(v -> dismiss());
            // The content is parsed as HTML, so tags in the message are rendered rather than shown
            // as text.
            binding.birthdayContent.setText(Html.fromHtml(mModel.getContent()));
            // The corner radius is 10 dp converted to pixels for the current screen density, so
            // the rounding keeps its size across densities.
            Glide.with(mContext)
                    .load(R.mipmap.msg_birthday_bg)
                    .placeholder(R.color.color_eee)
                    .error(R.color.color_eee)
                    .transform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)))
                    .into(binding.birthdayTop);
        } else if ("抽奖通知".equals(mModel.getMessageType())) {
            binding.birthdayLl.setVisibility(View.GONE);
            binding.normal.setVisibility(View.GONE);
            binding.pictureLl.setVisibility(View.VISIBLE);

            binding.pictureClose.setOnClickListener(v -> {
                dismiss();
            });
            binding.picture.setOnClickListener(v -> {
                // The lottery page is selected by appending the message's object id as the id
                // query parameter. The dialog closes after the page is launched.
                WebActivity.open(mContext, "https://app.service.example/Lottery/Index.aspx?id=" + mModel.getMsgObjectId());
                dismiss();
            });
        } else {
            binding.birthdayLl.setVisibility(View.GONE);
            binding.normal.setVisibility(View.VISIBLE);
            binding.pictureLl.setVisibility(View.GONE);

            binding.closeBtn.setOnClickListener(v -> dismiss());
        }

        setContentView(binding.getRoot());

        // The window attributes are changed after setContentView so the dialog sizes itself to the
        // chosen card in both directions.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
