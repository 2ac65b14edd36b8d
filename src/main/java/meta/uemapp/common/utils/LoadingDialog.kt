package meta.uemapp.common.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal "loading" box: a spinner and an optional message (setMsg; null or empty hides it).
 */
class LoadingDialog(context: Context) : Dialog(context) {
    private var mMsg: String? = null
    private var mMsgView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setPadding(pad, pad, pad, pad)
        box.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 8 * density
        }
        box.addView(ProgressBar(context))
        val msgView = TextView(context)
        msgView.setTextColor(Color.WHITE)
        msgView.setPadding(0, pad / 2, 0, 0)
        box.addView(msgView)
        mMsgView = msgView
        setContentView(box)
        setCancelable(false)
        window?.setBackgroundDrawable(GradientDrawable().apply { setColor(Color.TRANSPARENT) })
        window?.setDimAmount(0f)
        updateMsg()
    }

    fun setMsg(msg: String?) {
        mMsg = msg
        updateMsg()
    }

    private fun updateMsg() {
        val view = mMsgView ?: return
        view.text = mMsg
        view.visibility = if (TextUtils.isEmpty(mMsg)) View.GONE else View.VISIBLE
    }
}
