/*
 * Shows one notice identified by the "noticeId" intent extra. The notice body is wrapped into a
 * full HTML page and loaded into a WebView, and its attached files are listed below as images or
 * download links. Both loads go through NoticeDetailViewModel and are observed on this activity,
 * so the bound model and the views update when results arrive. Links clicked inside the page open
 * in WebActivity instead of navigating the WebView. A menu icon opens a popup, built on first use,
 * that shares a page for this notice and dims the window while it is open.
 */
package meta.uemapp.gfy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import app.binding.IconBinding;
import app.binding.NoticeDetailBinding;
import app.wechat.AppConstants;
import app.core.util.DensityUtil;
import app.core.util.IconFontHelper;
import app.core.util.StringUtils;
import app.ui.callbacks.BaseActivity;
import app.util.AppHelper;
import meta.uemapp.gfy.viewmodel.NoticeDetailViewModel;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.business.model.NoticeDetailModel.NoticeDetailFile;
import meta.uemapp.gfy.model.NoticeModel;

public class NoticeActivity extends BaseActivity {

    public NoticeDetailBinding binding;

    public NoticeDetailViewModel viewModel;

    /**
     * Set from the detail response and bound to the layout; it stays null until that response
     * succeeds.
     */
    public NoticeModel notice;

    /**
     * Built on the first menu tap and reused after that.
     */
    public PopupWindow sharePopup;

    private Map<ImageView, NoticeDetailFile> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notice, null, false);
        NoticeDetailViewModel.Factory factory = new NoticeDetailViewModel.Factory();
        viewModel = new ViewModelProvider(this, factory).get(NoticeDetailViewModel.class);
        setContentView(binding.getRoot());
        String noticeId = getIntent().getStringExtra("noticeId");
        // Without an id neither request can be made, so the screen closes and returns before any
        // listener or WebView setting is applied.
        if (TextUtils.isEmpty(noticeId)) {
            finish();
            AppHelper.showToast("noticeId 为空");
            return;
        }
        binding.back.setText(IconFontHelper.getIconCode("aui-icon-left"));
        binding.back.setTypeface(IconFontHelper.getAuiTypeface(context));
        binding.back.setOnClickListener(v -> {
            finish();
        });
        binding.backTv.setOnClickListener(v -> {
            finish();
        });
        binding.share.setText(IconFontHelper.getIconCode("aui-icon-menu"));
        binding.share.setTypeface(IconFontHelper.getAuiTypeface(context));
        binding.share.setOnClickListener(v -> {
            showSharePopup(noticeId);
        });
        // Both requests use the same id and are independent; the file list does not wait for the
        // notice body.
        loadNotice(noticeId);
        loadFiles(noticeId);

        // These settings fit the page to the screen width, skip the HTTP cache so each open loads
        // from the network, and decode text as UTF-8.
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error instead of continuing it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView not to load the URL itself, so the notice stays
                // shown and the link opens in its own screen.
                WebActivity.open(context, url);
                return true;
            }
        });
    }

    /**
     * Wraps a body fragment in a page with a device-width viewport and a style that caps images at
     * 100% width, so wide images scale down instead of forcing sideways scrolling. For example,
     * "<p>a</p>" comes out as the head, then "<p>a</p>", then the closing body and html tags.
     */
    public final String buildHtml(String content) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + content + end;
    }

    public void loadNotice(String noticeId) {
        viewModel.getNoticeDetail(noticeId).observe(this, entity -> {
            if (entity.getSuccess()) {
                notice = entity.getResultData();
                binding.setModel(notice);
                String html = notice.getContent();
                // 处理 <hr>
                if (html.endsWith("<hr>")) {
                    html = html.substring(0, html.length() - "<hr>".length());
                }
                String url = "https://app.portal.example/";
                // Relative image and link paths in the content resolve against the fixed base URL.
                binding.web.loadDataWithBaseURL(url, buildHtml(html), "text/html", "UTF-8", null);
                binding.icDate.setTypeface(IconFontHelper.getMetaTypeface(context));
                binding.icDate.setText(IconFontHelper.getIconCode("icon-riqi"));
            } else {
                AppHelper.showToast(entity.getMessage());
            }
        });
    }

    public void loadFiles(String noticeId) {
        viewModel.getNoticeFiles(noticeId).observe(this, entity -> {
            if (entity.getSuccess()) {
                List<NoticeDetailFile> list = entity.getResultData();
                // A missing or empty list hides the attachment area entirely.
                if (list == null || list.size() == 0) {
                    binding.noticeLl.setVisibility(View.GONE);
                } else {
                    binding.noticeLl.setVisibility(View.VISIBLE);
                    LinearLayout parent = binding.noticeLl;
                    // Clears views from any earlier delivery so a repeated result does not
                    // duplicate the attachments.
                    parent.removeAllViews();
                    for (NoticeDetailFile noticeFileModel : list) {
                        // The file id is appended to the base URL, so the image-or-link choice
                        // depends on how isImageFileName judges a URL that ends with that id.
                        String url = "https://app.portal.example/" + noticeFileModel.getFileId();
                        if (StringUtils.isImageFileName(url)) {
                            ImageView imageView = new ImageView(context);
                            // Glide shows the default image while loading and again if loading
                            // fails, and rounds the corners by 4 dp converted to pixels.
                            Glide.with(context).load(url)
                                    .placeholder(R.drawable.meta_open_image_default)
                                    .error(R.drawable.meta_open_image_default)
                                    .transform(new RoundedCorners(DensityUtil.dpToPx(context, 4)))
                                    .into(imageView);
                            parent.addView(imageView);
                        } else {
                            TextView tv = new TextView(context);
                            tv.setTextColor(Color.parseColor("#0062cc"));
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            // The icon glyph is placed before the file name, which is why the icon
                            // typeface is set on the whole text.
                            tv.setText(IconFontHelper.getIconCode("icon-xiazai") + noticeFileModel.getFileName());
                            tv.setTypeface(IconFontHelper.getMetaTypeface(context));
                            tv.setGravity(Gravity.CENTER);
                            // Each iteration captures its own url, so each link opens its own file
                            // through an ACTION_VIEW intent.
                            tv.setOnClickListener(v -> {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                            });
                            parent.addView(tv);
                        }
                    }
                }
            } else {
                AppHelper.showToast(entity.getMessage());
            }
        });
    }

    // 分享
    public void setWindowAlpha(float a) {
        // Alpha applies to the whole window: 0.5 dims the screen while the share popup is open,
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = a;
        getWindow().setAttributes(lp);
    }

    /**
     * The popup and its click handler are created once, and the handler keeps the noticeId from
     * that first call, which is always the id read in onCreate.
     */
    public void showSharePopup(String noticeId) {
        if (sharePopup == null) {
            IconBinding ib = IconBinding.inflate(getLayoutInflater());
            sharePopup = new PopupWindow(ib.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ib.icon.setText(IconFontHelper.getIconCode("aui-icon-share"));
            ib.icon.setTypeface(IconFontHelper.getAuiTypeface(context));
            ib.getRoot().setOnClickListener(v -> {
                try {
                    String shareUrl = "https://app.portal.example/Notice/NoticeItem.aspx?noticeId=" + noticeId;
                    // Type 1 and the two title strings are passed to AppConstants.shareUrl as they
                    // are; an IOException is printed and shown as a toast.
                    AppConstants.shareUrl(1, shareUrl, "工会动态", "查看详情", null);
                } catch (IOException e) {
                    e.printStackTrace();
                    AppHelper.showToast(e.getMessage());
                }
                // Runs after either branch, so the popup closes even when sharing threw.
                sharePopup.dismiss();
            });

            sharePopup.setBackgroundDrawable(null);
            sharePopup.setOutsideTouchable(true);
            sharePopup.setTouchable(true);
            // Restoring full alpha here covers every way the popup closes, including the outside
            // touches enabled above.
            sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1);
                }
            });
        }
        // A second tap while the popup is open returns early, so the popup is not shown again and
        // the window is not dimmed a second time.
        if (sharePopup.isShowing()) {
            return;
        }
        // Places the popup 80 dp to the left of the menu icon's lower-left corner and 10 dp below
        // it.
        sharePopup.showAsDropDown(binding.share, -DensityUtil.dpToPx(context, 80), DensityUtil.dpToPx(context, 10));
        setWindowAlpha(0.5f);
    }
}
