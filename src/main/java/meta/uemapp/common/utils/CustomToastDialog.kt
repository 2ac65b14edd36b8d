/*
 * Shows a full-screen dialog with a given text and one confirm button that closes it. Each
 * constructor stores the context and text, and onCreate then sizes the window, makes the dialog
 * cancelable, inflates the view binding and fills in the text.
 */
package meta.uemapp.common.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import meta.uemapp.common.databinding.DialogCustomToastBinding

/**
 *
 * @ProjectName:    uemapp
 * @Package:        meta.uemapp.common.utils.CustomToastDialog
 */
class CustomToastDialog : Dialog {
    private var mContext : Context
    /**
     * Text put into the content view; it is read only in onCreate.
     */
    private var mContent : String

    constructor(context: Context, content: String) : super(context) {
        this.mContext = context
        this.mContent = content
    }

    constructor(context: Context, themeResId: Int, content: String) : super(context, themeResId) {
        this.mContext = context
        this.mContent = content
    }

    /**
     * The cancelable value passed here is overridden: onCreate calls setCancelable(true), so the
     * dialog can always be cancelled.
     */
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener, content: String) : super(context, cancelable, cancelListener) {
        this.mContext = context
        this.mContent = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window's attributes are changed and written back before setContentView, so the
        // dialog fills the screen both ways.
        val wl: WindowManager.LayoutParams = window!!.attributes

        // 这里设置宽高，铺满整个窗口。
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        getWindow()!!.setAttributes(wl)
        // 设置这里按返回键或点击外可以关闭Dialog.
        setCanceledOnTouchOutside(true)

        setCancelable(true)

        var binding = DialogCustomToastBinding.inflate(layoutInflater)
        binding.content.text = mContent
        // The confirm button only dismisses the dialog, and dismiss does not run the cancel
        // listener from the third constructor.
        binding.confirmBtn.setOnClickListener {
            this.dismiss()
        }
        setContentView(binding.root)
    }
}
