/*
 * Loads one notice's detail and downloads its attachment into the app's temp directory.
 * downloadFile builds a local path from the last URL segment and returns an existing non-empty
 * file at once; otherwise it enqueues a download. DownloadCallback then streams the response body
 * to that path and reports the path, or null on failure, to the caller's callback while switching
 * the state view. getNoticeDetail collects the repository flow through NoticeDetailCollector,
 * which posts each emitted model to noticeDetailLiveData.
 */
package meta.uemapp.gfy.business.notice.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.network.api.MainRepository
import app.util.AppHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import meta.uemapp.common.ktx.CommonExceptionHandler
import meta.uemapp.common.ktx.launchIO
import meta.uemapp.common.mvvm.vm.BaseViewModel
import meta.uemapp.gfy.business.model.NoticeDetailModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//公告详情viewmodel
class NoticeDetailViewModel(private val repository: MainRepository) : BaseViewModel() {

    /**
     * Holds the latest detail from getNoticeDetail; it can hold null, because the collector posts
     * every emitted value.
     */
    val noticeDetailLiveData: MutableLiveData<NoticeDetailModel> = MutableLiveData()

    fun downloadFile(
        url: String,
        callback: ((String?) -> Unit)?,
    ) {
        //使用自定义异常处理类
        launchIO(object : CommonExceptionHandler() {
            // Errors thrown inside this coroutine, such as from building the path or enqueueing,
            // end in the error state, and the callback is not invoked.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                super.handleException(context, exception)
                changeStateView(showError = true)
            }
        }) {
            // The file name is the text after the last slash, so "a/b/notice.pdf" is saved as
            // notice.pdf in the temp directory.
            val fileName = url.split("/").last()
            val saveFilePath = AppHelper.getTempDir() + File.separator + fileName
            val file = File(saveFilePath)
            // A missing or zero-length file is fetched again, so an empty file left by an earlier
            // attempt is not reused.
            if (!file.exists() || file.length() <= 0) {
                changeStateView(showLoading = true)
                // enqueue returns at once; the result reaches the caller later through
                // DownloadCallback, not inside this coroutine.
                repository.download(url).enqueue(DownloadCallback(saveFilePath, callback, this@NoticeDetailViewModel))
            } else {
                //返回路径
                callback?.invoke(saveFilePath)
            }
        }
    }

    /**
     * Each failure path passes null to the callback and sets the error state; success passes the
     * saved path and shows content.
     */
    class DownloadCallback(val path: String, val callback: ((String?) -> Unit)?, val model: NoticeDetailViewModel) : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            callback?.invoke(null)
            model.changeStateView(showError = true)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // Only status 200 counts as success; another 2xx code such as 206 takes the else
            // branch and reports null.
            if (response.code() == 200 && response.isSuccessful) {
                try {
                    val file = File(path)
                    var inputStream: InputStream? = null
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        // The length may be null or -1 when unknown; it is used only in the
                        // progress log.
                        val length = response.body()?.contentLength()
                        inputStream = response.body()?.byteStream()
                        val data = ByteArray(4096)
                        var count: Int
                        var progress = 0L
                        fileOutputStream = FileOutputStream(file)
                        // The stream is read in chunks of up to 4096 bytes; a null body counts as
                        // end of stream, which leaves an empty file.
                        while ((inputStream?.read(data) ?: -1).also { count = it } != -1) {
                            fileOutputStream.write(data, 0, count)
                            // For example, a 10000-byte body logs 4096, 8192 and then 10000.
                            progress += count
                            Log.d("xyz", "file download: $progress of $length")
                        }
                        fileOutputStream.flush()
                        callback?.invoke(path)
                        model.changeStateView(showContent = true)
                    } catch (e: IOException) {
                        // Deleting the partial file keeps the existence and size check in
                        // downloadFile from treating it as a finished download.
                        file.delete()
                        callback?.invoke(null)
                        model.changeStateView(showError = true)
                    } finally {
                        inputStream?.close()
                        fileOutputStream?.close()
                    }
                } catch (e: Exception) {
                    callback?.invoke(null)
                    model.changeStateView(showError = true)
                }
            } else {
                callback?.invoke(null)
                model.changeStateView(showError = true)
            }
        }

    }

    /**
     * This launch passes no custom handler, so a failed load does not set the error state the way
     * downloadFile does.
     */
    fun getNoticeDetail(noticeId: Int) {
        launchIO {
            repository.getNoticeDetail(noticeId).collect(
                NoticeDetailCollector(this@NoticeDetailViewModel)
            )
        }
    }

    class NoticeDetailCollector(private val model: NoticeDetailViewModel) : FlowCollector<NoticeDetailModel?> {

        override suspend fun emit(value: NoticeDetailModel?) {
            model.noticeDetailLiveData.postValue(value)
        }

    }

}
