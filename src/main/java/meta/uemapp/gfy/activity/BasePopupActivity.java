/*
 * Shows a server-defined sequence of popups when the screen is started with a "pageUrl" extra.
 * initPopup loads the list through BaseViewModel, and showPopup walks it by mCurrentPopupIndex,
 * one popup at a time. Each popup's dismiss listener calls showPopup again, so the chain moves on
 * only as the user closes each popup. Video items play in a full-screen PopupWindow posted on
 * mHandler after 500 ms, while other items use PopupDialog. Counts stored per popup in the "popup"
 * preferences let some popups be skipped on later visits.
 */
package meta.uemapp.gfy.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import meta.uemapp.gfy.R;
import app.binding.VideoPlayerBinding;
import meta.uemapp.gfy.dialog.PopupDialog;
import meta.uemapp.gfy.model.PopupModel;
import app.core.util.StringUtils;
import meta.uemapp.gfy.viewmodel.BaseViewModel;

public class BasePopupActivity extends BaseActivity {
    private static final String TAG = "popup";

    /**
     * Replaced by each successful response and null until the first one arrives, which makes
     * showPopup do nothing.
     */
    private List<PopupModel.PopupInfo> mInfoList;
    /**
     * Index of the next popup to show. It is reset to 0 for each new list and otherwise only
     * increases, which ends the chain at the list size.
     */
    private int mCurrentPopupIndex = 0;

    private PopupWindow mVideoPopup;

    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPopup();
    }

    public void initPopup() {
        String url = getIntent().getStringExtra("pageUrl");
        // Without a page URL no popup settings are requested.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        BaseViewModel.Factory factory = new BaseViewModel.Factory();
        BaseViewModel viewModel = new ViewModelProvider(this, factory).get(BaseViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        // Each successful emission restarts the chain from the first popup.
        viewModel.getPopupSetting(url).observe(this, entity -> {
            if (entity.getSuccess()) {
                mInfoList = entity.getResultData().getListData();
                mCurrentPopupIndex = 0;
                showPopup();
            } else {

                Log.e("main_popup_error", "error");
            }
        });
    }

    public void showPopup() {
        if (mInfoList == null || mInfoList.size() == 0) {
            return;
        }

        if (mCurrentPopupIndex >= mInfoList.size()) {
            return;
        }

        PopupModel.PopupInfo info = mInfoList.get(mCurrentPopupIndex);
        SharedPreferences sp = getSharedPreferences("popup", MODE_PRIVATE);
        String key = "popup_" + info.getPopupId();
        // A popup that was never recorded reads as -1. It is skipped only when the stored value
        // equals its current count and that count is 1 or 3. Example: with popupCount 1, the first
        // visit reads -1, shows the popup and stores 1; the next visit reads 1 and skips it. With
        // popupCount 2 the popup is shown every time. If the count changes from 1 to 3, the stored
        // 1 no longer matches, so it is shown once more and 3 is stored.
        long count = sp.getLong(key, -1);
        if (count == info.getPopupCount() && (count == 1 || count == 3)){
            mCurrentPopupIndex++;
            // A skip recurses straight to the next entry. Each step raises the index, so the
            // recursion ends at the list size.
            showPopup();
            return;
        }

        // The count is written before the popup appears, so it counts as seen even if it never
        // gets shown.
        sp.edit().putLong(key, info.getPopupCount()).apply();

        // This type string selects the video branch, and its content is a path appended to
        // StringUtils.getBaseUrl().
        if ("视频".equals(info.getType())) {
            showPopupVideo(StringUtils.getBaseUrl() + info.getPopupContent());
        } else {
            PopupDialog dialog = new PopupDialog(mContext, R.style.PrivacyDialogStyle, info);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showPopup();
                }
            });
            dialog.show();
        }

        // The increment runs after show() returns but before any dismiss can happen, so the
        // dismiss listener's showPopup picks up the next entry.
        mCurrentPopupIndex++;
    }

    /**
     * The runnable runs on the handler's thread 500 ms later. The listeners below read mVideoPopup
     * only when playback events arrive, by which time it has been assigned further down in the
     * same run.
     */
    public void showPopupVideo(final String url) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoPlayerBinding binding = VideoPlayerBinding.inflate(getLayoutInflater());
                binding.videoView.setVideoURI(Uri.parse(url));
                MediaController mc = new MediaController(mContext);
                binding.videoView.setMediaController(mc);
                binding.videoClose.setOnClickListener(v -> {
                    if (mVideoPopup != null && mVideoPopup.isShowing()) {
                        mVideoPopup.dismiss();
                    }
                });
                binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Closing on error fires the dismiss listener, which moves on to the next
                        // popup. Returning false leaves the error to VideoView's own handling.
                        mVideoPopup.dismiss();
                        return false;
                    }
                });

                binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The video view owns the player, so it releases it.
                        binding.videoView.stopPlayback();
                        mVideoPopup.dismiss();
                    }
                });
                // Playback is requested before the window is shown, and the video starts once it
                // is prepared.
                binding.videoView.start();

                mVideoPopup = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                mVideoPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mVideoPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                // Dims the whole activity window while the video is up. The dismiss listener
                // restores full opacity.
                setBackgroundAlpha(0.8f);
                // The next popup is requested before the opacity is restored. The same listener
                // runs for the close button, for errors and for completion.
                mVideoPopup.setOnDismissListener(() -> {
                    showPopup();
                    setBackgroundAlpha(1f);
                });
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // A video popup that is still waiting to show is not shown on the closed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets the opacity of the activity window, from 0 (transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
