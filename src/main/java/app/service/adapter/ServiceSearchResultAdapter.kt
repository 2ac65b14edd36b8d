/*
 * Shows search results as a name with the first occurrence of keyword colored, plus a type tag
 * image chosen from resultType. convert reads keyword on every bind, so it must be set before rows
 * are bound or rebound.
 */
package app.service.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.mobile.auth.R
import meta.uemapp.common.baseAdapter.BaseQuickAdapter
import meta.uemapp.common.baseAdapter.BaseViewHolder
import meta.uemapp.gfy.business.model.ServiceSearchResultModel

class ServiceSearchResultAdapter(list: List<ServiceSearchResultModel>) :
    BaseQuickAdapter<ServiceSearchResultModel, BaseViewHolder>(R.layout.item_store_service_search_layout, list) {
    var keyword = ""
    override fun convert(helper: BaseViewHolder, item: ServiceSearchResultModel) {
        // Only the result types 应用 and 活动 get a tag image and pass true to setGone. Every other
        // type passes false.
        when (item.resultType) {
            "应用" -> {
                helper.setImageResource(R.id.type, R.drawable.ic_search_tag_yy)
                helper.setGone(R.id.type, true)
            }
            "活动" -> {
                helper.setImageResource(R.id.type, R.drawable.ic_search_tag_hd)
                helper.setGone(R.id.type, true)
            }
            else -> {
                helper.setGone(R.id.type, false)
            }
        }
        val name = item.name
        val mSpannableString = SpannableString(name ?: "")
        // indexOf is case-sensitive and finds only the first match. For example, the name "ab-ab"
        // with keyword "ab" colors just the first two characters. An empty keyword gives index 0
        // and a span covering no characters.
        val index = name?.indexOf(keyword)
        // A null name clears the content text.
        if (index != null) {
            helper.getView<TextView>(R.id.content).let {
                if (index != -1) {
                    mSpannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF6A00")),
                        index, index + keyword.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.text = mSpannableString
                }else{
                    it.text = item.name
                }
            }
        } else {
            helper.getView<TextView>(R.id.content).text = mSpannableString
        }
    }
}
