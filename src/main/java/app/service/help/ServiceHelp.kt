/*
 * Callback-based contract for filling service URL placeholders and fetching the user's record id.
 */
package app.service.help

interface ServiceHelp {
    /**
     * 解析URL, 处理动态参数
     */
    fun resolveUrl(url: String, pageUrl: String?, callback: (url: String) -> Unit)

    fun getRecordId(callback: (recordId: Int) -> Unit)
}
