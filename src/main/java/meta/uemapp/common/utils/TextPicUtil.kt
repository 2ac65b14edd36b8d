/*
 * Builds SpannableStrings that pair text with badges. Each function joins the input text with
 * spaces or tag strings, then sets spans over chosen character ranges so those characters are
 * drawn as a RoundBackgroundColorSpan, a ShapeSpan or a VerticalImageSpan instead of plain glyphs.
 * Span offsets are worked out from the lengths of the joined pieces, so changing any separator or
 * prefix means changing the matching offsets. A null text gives an empty SpannableString in every
 * function except getCakeText.
 */
package meta.uemapp.common.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan

import androidx.appcompat.content.res.AppCompatResources

import meta.uemapp.common.R
import meta.uemapp.common.ktx.sp2px

/**
 *@Description : 文字+图的工具类
 */
object TextPicUtil {
    /**
     * Joins text, voteName and voteUseName with single spaces, counting a null name as empty, and
     * marks each non-empty name with the same RoundBackgroundColorSpan settings. Example: "Cake",
     * "Hot" and "Used" give "Cake Hot Used", with name spans over 5..8 and 9..13.
     */
    fun getCakeTitle(
        context: Context,
        text: String?,
        voteName: String? = "",
        voteUseName: String? = ""
    ): SpannableString {
        val spanStr: SpannableString
        if (text == null) {
            return SpannableString("")
        } else {
            spanStr = SpannableString(text + " " + (voteName ?: "") + " " + (voteUseName ?: ""))
            //设置状态背景
            if (!TextUtils.isEmpty(voteName)) {
                // TextUtils.isEmpty is true for null, so voteName is non-null inside this block
                // and the !! below cannot throw.
                val dimension = sp2px(context, 11F)
                val backGroundSpan = RoundBackgroundColorSpan(
                    dimension, 10, 6, Color.parseColor("#F13434"), Color.parseColor("#F13434"), 1
                )
                // The span range is voteName's position in the joined string, right after text and
                // one space.
                spanStr.setSpan(
                    backGroundSpan,
                    text.length + 1,
                    text.length + 1 + voteName!!.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (!TextUtils.isEmpty(voteUseName)) {
                val dimension = sp2px(context, 11F)
                val backGroundSpan = RoundBackgroundColorSpan(
                    dimension, 10, 6, Color.parseColor("#F13434"), Color.parseColor("#F13434"), 1
                )
                // voteUseName is always the last piece of the string, so its range is counted back
                // from the end; in the example that is 13 - 4 = 9 up to 13.
                spanStr.setSpan(
                    backGroundSpan,
                    spanStr.length - voteUseName!!.length,
                    spanStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanStr
    }

    /**
     * Joins text and voteName with a space and puts one RoundBackgroundColorSpan over the text
     * part only, from 0 to the text length; voteName stays plain.
     */
    fun getCakeText(
        context: Context,
        text: String?,
        voteName: String
    ): SpannableString {

        val length = text?.length ?: 0
        val spanStr: SpannableString = SpannableString(text + " " + voteName)
        //设置状态背景
        val dimension = sp2px(context, 11F)
        val backGroundSpan = RoundBackgroundColorSpan(
            dimension, 10, 6, Color.parseColor("#894E00"), Color.parseColor("#F1CFA0")
        )
        spanStr.setSpan(
            backGroundSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }


    /**
     * 签名+shape 如果可以用图片，直接传图片即可
     */
    fun getDrawableTitle(
        context: Context,
        text: String?,
        list: List<TextPicBean>
    ): SpannableString {
        val spanStr: SpannableString
        //获取键值对 拼接字符串
        if (text == null) {
            return SpannableString("")
        } else {
            //拼接头
            var stringBuilder: String = ""
            // Holds the range of each tag in the joined string. The ranges are collected in list
            // order during the join, because spans can only be set once the whole string exists;
            // index i here matches list[i] in the second loop.
            val pairslist = ArrayList<Pair<Int, Int>>()
            for (index in list.indices) {
                stringBuilder += list[index].tag
                val star = stringBuilder.length - list[index].tag.length
                // Each range stops STATUS_NUM characters before the end of its tag, so the last
                // character of every tag stays outside its span. Example: tags "NEW " then "HOT "
                // give "NEW HOT " with ranges 0..3 and 4..7, and the text is appended after the
                // last tag.
                val end = stringBuilder.length - STATUS_NUM
                pairslist.add(Pair(star, end))
            }
            //拼接尾
            stringBuilder += text
            spanStr = SpannableString(stringBuilder)
            //设置状态背景
            for (index in list.indices) {
                val bgShape = list[index].bgShape
                val replace = list[index].tag
                // A tag that is blank after trimming is shown as the drawable alone, sized to its
                // minimum width and height so the ImageSpan has bounds to draw.
                if (TextUtils.isEmpty(replace.trim().toString())) {
                    bgShape.setBounds(
                        0,
                        0,
                        bgShape.minimumWidth,
                        bgShape.minimumHeight
                    )
                    val verticalImageSpan: ImageSpan = VerticalImageSpan(bgShape)
                    spanStr.setSpan(
                        verticalImageSpan,
                        pairslist[index].first,
                        pairslist[index].second,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val sizeMargin = 0
                    // Otherwise ShapeSpan draws the tag text over the drawable, using the size
                    // from sp2px for 10. With a margin of 0 the background is exactly as wide as
                    // the measured tag text.
                    val hpzSpan = ShapeSpan(
                        sp2px(context, 10F),
                        sizeMargin,
                        list[index].textColor,
                        bgShape
                    )
                    spanStr.setSpan(
                        hpzSpan,
                        pairslist[index].first,
                        pairslist[index].second,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return spanStr
    }

    private const val STATUS_NUM = 1
    /**
     * Prefixes two spaces: the first is replaced by the purchase icon and the second stays as a
     * gap before the text.
     */
    fun getPurchaseText(
        context: Context,
        text: String? = ""
    ): SpannableString {
        val spanStr: SpannableString
        if (text == null) {
            return SpannableString("")
        } else {
            spanStr = SpannableString("  " + text)
            //设置状态背景
            val bgShape = AppCompatResources.getDrawable(context, R.mipmap.common_ic_purchase)
            bgShape!!.setBounds(
                0,
                0,
                bgShape.minimumWidth,
                bgShape.minimumHeight
            )
            val verticalImageSpan: ImageSpan = VerticalImageSpan(bgShape)
            spanStr.setSpan(
                verticalImageSpan,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanStr
    }

    /**
     * Chooses icons from the two flags. Gift only or flash only puts one icon on the first of two
     * leading spaces. Both flags put the flash icon at 0 and the gift icon at 2 of four leading
     * spaces. Neither flag returns the text unchanged.
     */
    fun getGiftFlashText(
        context: Context,
        text: String? = "",
        isGift: Boolean = true,
        isFlash: Boolean = false
    ): SpannableString {
        var spanStr = SpannableString("")
        if (text == null) {
            return spanStr
        }
        if (isGift && !isFlash) {
            spanStr = SpannableString("  " + text)
            //设置状态背景
            val bgShape = AppCompatResources.getDrawable(context, R.mipmap.common_ic_gift)

            bgShape!!.setBounds(
                0,
                0,
                bgShape.minimumWidth,
                bgShape.minimumHeight
            )
            val verticalImageSpan: ImageSpan = VerticalImageSpan(bgShape)
            spanStr.setSpan(
                verticalImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (isGift && isFlash) {

            // The four spaces leave characters 1 and 3 as gaps after the flash icon and after the
            // gift icon, so the ranges 0..1 and 2..3 below depend on this prefix.
            spanStr = SpannableString("    " + text)
            //设置状态背景
            var bgShape = AppCompatResources.getDrawable(context, R.mipmap.common_ic_flash_purchase)
            bgShape!!.setBounds(
                0,
                0,
                bgShape.minimumWidth,
                bgShape.minimumHeight
            )
            val verticalImageSpan: ImageSpan = VerticalImageSpan(bgShape)
            spanStr.setSpan(
                verticalImageSpan,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val bgShape2 = AppCompatResources.getDrawable(context, R.mipmap.common_ic_gift)
            bgShape2!!.setBounds(
                0,
                0,
                bgShape2.minimumWidth,
                bgShape2.minimumHeight
            )
            val verticalImageSpan2: ImageSpan = VerticalImageSpan(bgShape2)
            spanStr.setSpan(
                verticalImageSpan2,
                2,
                3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } else if (!isGift && isFlash) {

            spanStr = SpannableString("  " + text)
            //设置状态背景
            val bgShape = AppCompatResources.getDrawable(context, R.mipmap.common_ic_flash_purchase)
            bgShape!!.setBounds(
                0,
                0,
                bgShape.minimumWidth,
                bgShape.minimumHeight
            )
            val verticalImageSpan: ImageSpan = VerticalImageSpan(bgShape)
            spanStr.setSpan(
                verticalImageSpan,
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spanStr = SpannableString(text)
        }
        return spanStr
    }
}
