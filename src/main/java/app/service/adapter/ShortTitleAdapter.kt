/*
 * Shows each string cut to at most four characters, adding "..." when it is longer, so "ABCDEFG"
 * becomes "ABCD..." and "ABCD" stays as it is. Length counts UTF-16 code units.
 */
package app.service.adapter

import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder

class ShortTitleAdapter(list: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_short_title_layout, list) {
    override fun convert(helper: BaseViewHolder, item: String) {
        var text = item
        if (text.length > 4) {
            text = text.substring(0, 4)
            text += "..."
        }
        helper.setText(R.id.content, text)
    }
}
