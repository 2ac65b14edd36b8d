/*
 * Lists the attachments of a notice detail. Each row has an icon chosen by file type, the file
 * name, and preview and download buttons. Preview hands the file to the host through onFileClick.
 * Download opens the file URL with an ACTION_VIEW intent. Both buttons first show a toast and stop
 * when the URL is empty.
 */
package app.notice.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.common.utils.toast
import meta.uemapp.gfy.business.model.NoticeDetailModel

class NoticeFileAdapter(list: List<NoticeDetailModel.NoticeDetailFile>) :
    BaseQuickAdapter<NoticeDetailModel.NoticeDetailFile, BaseViewHolder>(
        R.layout.notice_item_file,
        list
    ) {

    /**
     * Set by the host to handle previews. If it is left null, a preview tap does nothing after the
     * URL check passes.
     */
    var onFileClick: ((NoticeDetailModel.NoticeDetailFile) -> Unit)? = null

    private fun onPreviewClick(item: NoticeDetailModel.NoticeDetailFile,  view: View) {
        if (TextUtils.isEmpty(item.url)) {
            toast("文件url不存在")
            return
        }
        onFileClick?.invoke(item)
    }

    /**
     * The URI goes to whichever app resolves ACTION_VIEW for it. If no app matches, startActivity
     * throws ActivityNotFoundException.
     */
    private fun onDownloadClick(item: NoticeDetailModel.NoticeDetailFile,  view: View) {
        if (TextUtils.isEmpty(item.url)) {
            toast("文件url不存在")
            return
        }
        val uri = Uri.parse(item.url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        mContext.startActivity(intent)
    }

    override fun convert(helper: BaseViewHolder, item: NoticeDetailModel.NoticeDetailFile) {
        // Matching is exact and case-sensitive, so "PDF", "txt" or a null type all fall through to
        // the generic file icon.
        val icon = when (item.fileType) {
            "doc", "docx" -> R.drawable.doc
            "ppt", "pptx" -> R.drawable.ppt
            "xls", "xlsx" -> R.drawable.xls
            "pdf" -> R.drawable.pdf
            else -> R.drawable.file
        }
        val imageView = helper.getView<ImageView>(R.id.iv)
        // The error drawable appears only if the bundled icon resource fails to load.
        Glide.with(mContext)
            .load(icon)
            .error(R.drawable.ic_close)
            .into(imageView)
        helper.setText(R.id.title, item.fileName ?: "")
        // Both listeners are set again on every bind, so a recycled row acts on the file it
        // currently shows.
        helper.getView<View>(R.id.preview).setOnClickListener { onPreviewClick(item, it) }
        helper.getView<View>(R.id.download).setOnClickListener { onDownloadClick(item, it) }
    }
}
