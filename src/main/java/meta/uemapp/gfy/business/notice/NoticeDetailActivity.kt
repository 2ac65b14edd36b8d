/*
 * Shows one notice, keyed by an integer id from the launching intent, either as a remote web page
 * or as HTML rendered in place with image and attachment lists. initView reads the id and sets up
 * the WebView and both adapters, initRequestData asks the view model for the detail, and the
 * initObserve observer picks the display mode from the result. Attachments are opened by
 * requesting storage permissions, downloading through the view model and sending an ACTION_VIEW
 * intent with a FileProvider uri. Downloaded paths are collected and deleted in onDestroy, and a
 * title-bar popup shares a link built from the id.
 */
package meta.uemapp.gfy.business.notice

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrerix.app.selectorlibrary.activity.PhotoViewPagerActivity

import com.permissionx.guolindev.PermissionX

import app.core.util.DensityUtil
import app.core.util.IconFontHelper
import app.core.util.StringUtils
import app.binding.IconBinding
import app.main.core.databinding.NoticeDetailBinding
import app.wechat.AppConstants
import app.notice.adapter.NoticeFileAdapter
import app.notice.adapter.NoticeImageAdapter
import app.notice.ui.HiltNoticeDetailActivityBase
import app.util.AppHelper

import java.io.File
import java.io.IOException

import meta.uemapp.common.ktx.gone
import meta.uemapp.common.ktx.setVisible
import meta.uemapp.common.ktx.visible
import meta.uemapp.common.utils.StateViewEnum
import meta.uemapp.common.utils.toast
import meta.uemapp.gfy.activity.WebActivity
import meta.uemapp.gfy.business.notice.vm.NoticeDetailViewModel

/**
 * 新闻公告预览
 */
class NoticeDetailActivity : HiltNoticeDetailActivityBase<NoticeDetailBinding, NoticeDetailViewModel>() {

    private val mvModel by viewModels<NoticeDetailViewModel>()

    private var popupWindow: PopupWindow? = null

    lateinit var fileAdapter: NoticeFileAdapter

    lateinit var imageAdapter: NoticeImageAdapter

    //标记是否实际加载网页类型的
    var webLoaded = false

    /**
     * Local paths returned by downloadFile, appended once per successful download; they are
     * deleted in onDestroy.
     */
    val tempFiles = mutableListOf<String>()

    override val mViewModel: NoticeDetailViewModel
        get() = mvModel

    private val requireBinding get() = mBinding as NoticeDetailBinding


    // 包装为完整的HTML页面，并限制图片最大宽度
    private fun wrapHtml(content: String): String {
        // The device-width viewport plus img max-width 100% makes wide images scale down instead
        // of widening the page, e.g. a 1600px image in a 400px-wide view is drawn 400px wide with
        // its aspect ratio kept.
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width\">" +
                " <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>${content}</body></html>"
    }

    override fun initObserve() {

        // Only the LOADING state shows the dialog; every other state hides it.
        mvModel.stateView.observe(this) {
            if (it == StateViewEnum.LOADING) {
                showLoadingDialog()
            } else {
                hidLoadingDialog()
            }
        }

        // This observer uses imageAdapter and fileAdapter, which are lateinit and assigned in
        // initView, so a detail must not be delivered before initView has run.
        mvModel.noticeDetailLiveData.observe(this) {

            if (it != null) {

                // A non-empty url selects web mode; a null or empty url falls through to rendering
                // title, body and lists locally.
                if (!TextUtils.isEmpty(it.url)) {

                    webLoaded = true

                    requireBinding.web.loadUrl(it.url!!)

                    // In web mode the page supplies its own content, so every native section is
                    // hidden.
                    requireBinding.noticeTitle.gone()
                    requireBinding.dateRoot.gone()
                    requireBinding.imageRv.gone()
                    requireBinding.rv.gone()
                    requireBinding.rvLine.gone()

                } else {
                    webLoaded = false
                    requireBinding.noticeTitle.text = it.title ?: ""
                    requireBinding.date.text = it.publishTime ?: ""
                    // A null access count is shown as "0".
                    requireBinding.count.text = "${it.accessCount ?: 0}"

                    val content = it.content ?: ""

                    // 移除<hr>标签
                    val pc =
                        if (content.contains("<hr>")) content.replace("<hr>", "") else content

                    // The base URL lets relative links and image sources in the content resolve,
                    // and the body is wrapped so images fit the screen width.
                    requireBinding.web.loadDataWithBaseURL(
                        "https://portal.example/", wrapHtml(pc), "text/html", "UTF-8", null
                    )
                    if (!it.imgList.isNullOrEmpty()) {
                        requireBinding.imageRv.visible()
                        imageAdapter.setNewData(it.imgList)

                    } else {
                        requireBinding.imageRv.gone()
                    }
                    if (!it.fileList.isNullOrEmpty()) {
                        requireBinding.rv.visible()
                        fileAdapter.setNewData(it.fileList)
                    } else {
                        requireBinding.rv.gone()
                    }
                    // Computed from the adapters after the updates above; the divider shows when
                    // either list has items.
                    val hidAll = imageAdapter.data.isEmpty() && fileAdapter.data.isEmpty()
                    requireBinding.rvLine.setVisible(!hidAll)
                }
            }
        }
    }

    /**
     * -1 means no id was supplied.
     */
    private var noticeId = -1

    override fun initRequestData() {
        mvModel.getNoticeDetail(noticeId)
    }

    override fun NoticeDetailBinding.initView() {

        // A missing extra yields -1, which finishes the activity and returns early, so the WebView
        // and adapter setup below is skipped.
        noticeId = intent.getIntExtra("noticeId", -1)

        if (noticeId == -1) {
            finish()
            AppHelper.showToast("noticeId 为空")
            return
        }

        requireBinding.titleBar.setRightClickListener {
            showPopup(noticeId.toString())
        }

        val webSetting = requireBinding.web.settings

        // Together with loadWithOverviewMode the page is laid out to its viewport meta and zoomed
        // out to fit the view width.
        webSetting.useWideViewPort = true
        webSetting.domStorageEnabled = true
        // Each load fetches from the network instead of using the cache.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.loadWithOverviewMode = true
        webSetting.builtInZoomControls = false

        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.blockNetworkImage = false
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webSetting.javaScriptEnabled = true

        requireBinding.web.webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                // Any SSL error cancels that load.
                handler.cancel()
            }

            // Returning false lets the WebView navigate itself; returning true consumes the link
            // after opening it in WebActivity.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //已加载了，就不处理了
                if (webLoaded) {
                    return false
                } else {
                    //派发地址时，通过此方式处理打开webview
                    WebActivity.open(this@NoticeDetailActivity, url)
                    return true
                }
            }
        }

        fileAdapter = NoticeFileAdapter(emptyList())

        // The non-null assertion throws if a file entry has a null url.
        fileAdapter.onFileClick = {
            val url = it.url!!

            requestAndOpenFile(url)
        }
        rv.apply {
            adapter = fileAdapter
            layoutManager = LinearLayoutManager(this@NoticeDetailActivity)
        }

        imageAdapter = NoticeImageAdapter(emptyList())

        // Opens the image viewer on a copy of the current image list, starting at the tapped
        // position.
        imageAdapter.setOnItemClickListener { _, _, position ->
            PhotoViewPagerActivity.start(this@NoticeDetailActivity, ArrayList(imageAdapter.data), position)
        }

        imageRv.apply {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(this@NoticeDetailActivity)
        }
    }

    /**
     * 申请存储权限后下载并打开文件
     */
    fun requestAndOpenFile(url: String) {
        // Downloading starts only when both storage permissions are granted; otherwise a toast
        // reports the missing permission.
        val builder = PermissionX.init(this)

        builder.permissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).setDialogTintColor(Color.parseColor("#1972e8"), Color.parseColor("#8ab6f5"))
            .request { allGranted, _, _ ->
                if (allGranted) {
                    mvModel.downloadFile(url) {
                        // The callback receives the local path, or null or empty when the download
                        // failed.
                        if (!TextUtils.isEmpty(it)) {

                            tempFiles.add(it!!)

                            val file = File(it)
                            // The authority must match a FileProvider declared for this package,
                            // and the file must lie in one of its configured paths, otherwise
                            // getUriForFile throws.
                            val uri = FileProvider.getUriForFile(
                                this@NoticeDetailActivity, "$packageName.fileprovider", file
                            )

                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = uri
                            // The grant flags let the receiving app open the content uri without
                            // its own storage access.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            try {
                                startActivity(intent)
                            } catch (exception: ActivityNotFoundException) {
                                toast("预览失败，无可用应用")
                            }
                        } else {
                            toast("预览失败")
                        }
                    }
                } else {
                    AppHelper.showToast("缺少存储权限")
                }
            }
    }

    /**
     * Back steps through WebView history first and leaves the activity only when no earlier page
     * exists.
     */
    override fun onBackPressed() {
        //网页且可返回的时候，返回网页功能
        if (requireBinding.web.canGoBack()) {
            requireBinding.web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Files already removed are skipped by the exists check.
        tempFiles.forEach {
            val file = File(it)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 设置窗口透明度
     *
     * @param bgAlpha 透明度参数
     */
    private fun setWindowAlpha(bgAlpha: Float) {
        // Window alpha dims the whole activity: 0.5 while the popup shows, restored to 1 on
        // dismiss.
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.attributes = lp
    }

    // 显示弹出框
    @SuppressLint("InflateParams")
    private fun showPopup(noticeId: String) {

        val popupView: View

        // The popup is built on the first call and reused; its click listener keeps the noticeId
        // passed on that first call.
        if (popupWindow == null) {
            val bd = IconBinding.inflate(layoutInflater)
            popupView = bd.root
            popupWindow = PopupWindow(
                popupView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            )

            bd.icon.text = IconFontHelper.getIconCode("aui-icon-share")
            bd.icon.typeface = IconFontHelper.getAuiTypeface(this)

            bd.root.setOnClickListener {
                try {
                    // For id 42 the path passed on is "/v2.0/studyGarden/studyGardenNotice?id=42",
                    // turned into a full link by normalizeUrl.
                    val url =
                        StringUtils.normalizeUrl(
                            "/v2.0/studyGarden/studyGardenNotice?id=$noticeId"
                        )

                    AppConstants.shareUrl(
                        1, url, "工会动态", "查看详情", null
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    AppHelper.showToast(e.message)
                }
                // The popup is dismissed whether sharing succeeded or threw, which also restores
                // the window alpha.
                popupWindow?.dismiss()
            }
            // With outside touches enabled, tapping outside the popup dismisses it.
            popupWindow?.setBackgroundDrawable(null)

            // 允许点击外部区域，并可触摸
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isTouchable = true

            //监听窗口关闭事件
            popupWindow?.setOnDismissListener { //恢复窗口透明度
                setWindowAlpha(1f)
            }

        }

        // Returning here keeps a second tap from showing the popup again or dimming the window
        // twice.
        if (popupWindow?.isShowing == true) {
            return
        }

        // 将PopupWindow相对于调用按钮的位置向下偏移,在右上角
        popupWindow?.showAsDropDown(
            requireBinding.titleBar.getRightIcon(),
            -DensityUtil.dpToPx(this, 80f),
            DensityUtil.dpToPx(this, 10f)
        )

        setWindowAlpha(0.5f)
    }
}
