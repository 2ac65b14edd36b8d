/*
 * A custom header view that inflates its binding as it is constructed, reads the title, two right
 * icons and right text from XML styleable attributes, and makes the back view finish the hosting
 * Activity. The public setters later replace those values on the bound child views, and they
 * depend on titleBarBinding having been set by the init block.
 */
package meta.uemapp.gfy.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.TitleBarBinding
import meta.uemapp.gfy.R

/**
 * Only the two-argument constructor exists, so the view needs an AttributeSet, such as the one
 * supplied by layout inflation.
 */
class TitleBar(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    lateinit var titleBarBinding: TitleBarBinding

    init {
        applyAttributes(context, attrs)
    }

    companion object {
        fun finishActivity(context: Context, view: View) {
            // Only a context that is itself an Activity is finished; any other context makes the
            // back click do nothing.
            if (context is Activity) {
                context.finish()
            }
        }
    }

    fun applyAttributes(context: Context, attrs: AttributeSet) {
        // Attaching to this view makes the inflated layout its children, and this must run before
        // any setter touches titleBarBinding.
        titleBarBinding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val title = typedArray.getString(R.styleable.TitleBar_title)
        // When an icon attribute is absent, the id 0 is passed to setImageResource.
        val rightIcon = typedArray.getResourceId(R.styleable.TitleBar_rightIcon, 0)
        val rightSecondIcon =
            typedArray.getResourceId(R.styleable.TitleBar_rightSecondIcon, 0)

        val rightText = typedArray.getString(R.styleable.TitleBar_rightText);

        titleBarBinding.gfTitle.text = title
        titleBarBinding.gfRightIcon.setImageResource(rightIcon)
        titleBarBinding.gfRightSecondIcon.setImageResource(rightSecondIcon)
        titleBarBinding.gfRightText.text = rightText
        titleBarBinding.gfBack.setOnClickListener {
            finishActivity(context, it)
        }
        // The typed array is recycled only after every attribute has been read from it.
        typedArray.recycle()
    }

    /**
     * Only the first right icon gets this listener; the second icon and the right text get none
     * here.
     */
    fun setRightClickListener(l: OnClickListener) {
        titleBarBinding.gfRightIcon.setOnClickListener(l)
    }

    fun getRightIcon(): View {
        return titleBarBinding.gfRightIcon
    }

    fun setRightIcon(resId: Int) {
        titleBarBinding.gfRightIcon.setImageResource(resId)
    }

    fun setRightSecondIcon(resId: Int) {
        titleBarBinding.gfRightSecondIcon.setImageResource(resId)
    }

    fun setRightText(string: String) {
        titleBarBinding.gfRightText.text = string
    }

    fun setTitle(string: String) {
        titleBarBinding.gfTitle.text = string
    }

}
