package meta.uemapp.common.utils

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 *@Description : 文字+图的实体类
 */
data class TextPicBean(
    val tag: String,
    val bgShape: Drawable,
    val textColor: Int = Color.parseColor("#000000")
)
