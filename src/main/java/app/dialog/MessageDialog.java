/*
 * Pops up a single message and picks one of three layouts in the same binding by the message's
 * type: a birthday card, a tappable picture that opens a web page, or a plain text view. Each
 * branch hides the other two layouts and gives the user a button that closes the dialog. Touching
 * outside also cancels it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import app.binding.MsgPopupBinding;
import app.core.util.GrayModeHelper;
import app.core.util.DensityUtil;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.activity.WebActivity;
import meta.uemapp.gfy.model.MsgModel;

public class MessageDialog extends AlertDialog {
    public Context context;

    public MsgModel message;

    public MessageDialog(Context context, int themeResId, MsgModel msgModel) {
        super(context, themeResId);
        this.context = context;
        this.message = msgModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MsgPopupBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.msg_popup, null, false);
        binding.setModel(message);
        // Calling equals on the literal keeps a null message type from throwing; null falls
        // through to the plain layout.
        if ("生日祝福".equals(message.getMessageType())) {
            // 生日祝福，按照指定格式显示
            binding.birthdayLl.setVisibility(View.VISIBLE);
            binding.normal.setVisibility(View.GONE);
            binding.pictureLl.setVisibility(View.GONE);
            binding.birthdayClose.setOnClickListener(v -> {
                dismiss();
            });
            // The content is rendered as HTML markup, and null content is shown as empty text.
            binding.birthdayContent.setText(Html.fromHtml(message.getContent() == null ? "" : message.getContent()));
            // Loads a bundled background drawable, not a network image, with its corners rounded
            // by 10dp converted to pixels for this screen.
            Glide.with(context)
                    .load(R.drawable.bg_birthday)
                    .placeholder(R.drawable._test_pic)
                    .error(R.drawable._test_pic)
                    .transform(new RoundedCorners(DensityUtil.dpToPx(context, 10)))
                    .into(binding.birthdayTop);
        } else if ("抽奖通知".equals(message.getMessageType())) {
            binding.birthdayLl.setVisibility(View.GONE);
            binding.normal.setVisibility(View.GONE);
            binding.pictureLl.setVisibility(View.VISIBLE);
            binding.pictureClose.setOnClickListener(v -> {
                dismiss();
            });
            binding.picture.setOnClickListener(v -> {
                // The message's object id is appended as the id query value, and the dialog is
                // then closed.
                WebActivity.open(context, "https://app.portal.example/Lottery/Index.aspx?id=" + message.getMsgObjectId());
                dismiss();
            });
        } else {
            binding.birthdayLl.setVisibility(View.GONE);
            binding.normal.setVisibility(View.VISIBLE);
            binding.pictureLl.setVisibility(View.GONE);
            binding.closeBtn.setOnClickListener(v -> dismiss());
        }
        setContentView(binding.getRoot());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Wrapping content keeps the dialog sized to whichever of the three layouts is visible.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        GrayModeHelper.applyIfEnabled(this);
    }
}
