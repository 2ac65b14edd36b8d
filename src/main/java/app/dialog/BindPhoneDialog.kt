/*
 * A full-screen dialog that cannot be cancelled, collecting a phone number and an SMS code. It
 * hands the actual sending and binding to a Callback2 set through setListener. Both buttons
 * validate their input first. The success callback of onSendCode starts a 120-second countdown on
 * the send button, and the success callback of onConfirm stops the countdown and dismisses the
 * dialog. If no listener is set, valid clicks do nothing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import app.binding.BindPhoneBinding
import app.core.util.StringUtils
import app.util.AppHelper
import meta.uemapp.gfy.R
import java.util.Timer
import java.util.TimerTask

class BindPhoneDialog(private val context: Context, themeRes: Int) : Dialog(context, themeRes) {
    private var listener: Callback2? = null
    /**
     * Counts the seconds left before a resend; it is set back to 120 when the countdown ends, when
     * binding succeeds, and when the dialog leaves the window.
     */
    private var countdownSeconds = 120
    private var countdownTimer: Timer? = null

    fun setListener(listener: Callback2) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window exists once onCreate runs; it is stretched to fill the screen, and neither an
        // outside touch nor the back key can close it.
        val window = window!!
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val binding = BindPhoneBinding.inflate(layoutInflater)

        binding.codeText.setOnClickListener {
            val phone = binding.bindPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                AppHelper.showToast("请输入手机号")
               return@setOnClickListener
            }
            if(!StringUtils.isValidPhoneNumber(phone)){
                AppHelper.showToast("请输入正确的手机号")
                return@setOnClickListener
            }

            // The countdown starts only if the listener reports success, so a failed send leaves
            // the button clickable.
            listener?.onSendCode(phone){
                startCountdown(binding,this)
            }
        }
        binding.confirmBtn.setOnClickListener {
            val phone = binding.bindPhone.text.toString()
            val code = binding.codeEt.text.toString()
            if (TextUtils.isEmpty(phone)) {
                AppHelper.showToast("请输入手机号")
                return@setOnClickListener
            }else if(!StringUtils.isValidPhoneNumber(phone)){
                AppHelper.showToast("请输入正确的手机号")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(code)){
                AppHelper.showToast("请输入验证码")
                return@setOnClickListener
            } else if(code.length < 4){
                AppHelper.showToast("请输入正确的验证码")
                return@setOnClickListener
            }

            listener?.onConfirm(phone, code) {
                // Resets the countdown state and the send button's label before dismissing, so a
                // reused dialog starts fresh.
                countdownTimer?.cancel()
                countdownSeconds = 120
                binding.codeText.isEnabled = true
                binding.codeText.text = context.getString(R.string.bind_phone2)
                dismiss()
            }

        }

        binding.bindPhone.addTextChangedListener(PhoneInputWatcher(binding))
        binding.codeEt.addTextChangedListener( CodeInputWatcher(binding))

        val filter =
            InputFilter { source, start, end, dest, dstart, dend ->
                val text = source.toString()
                // An inserted chunk that StringUtils.isDigitsOnly rejects is replaced by an empty
                // string, so it is dropped whole rather than trimmed down to its digits. The
                // LengthFilter that follows caps the field at 11 characters.
                if(!StringUtils.isDigitsOnly(text)) return@InputFilter ""
                null  // 返回 null 表示接受输入
            }

        // 设置过滤器
        binding.bindPhone.filters = arrayOf(filter, InputFilter.LengthFilter(11))
        setContentView(binding.root)
    }

    interface Callback2 {
        fun onConfirm(phone: String, code: String, success: () -> Unit)

        fun onSendCode(phone: String, success: () -> Unit)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so no further ticks update views after the dialog is detached.
        countdownTimer?.cancel()
        countdownSeconds = 120
    }

    private fun startCountdown(
        binding: BindPhoneBinding,
        bindPhoneDialog: BindPhoneDialog
    ) {
        binding.codeEt.requestFocus()
        AppHelper.showToast("短信已发送")
        // Timer callbacks run on a background thread, so each tick is posted to the main looper
        // before it touches views. The first tick fires at once and the rest follow every 1000 ms.
        val handler = Handler(Looper.getMainLooper())
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    updateCountdown(bindPhoneDialog, binding)
                }
            }
        }, 0, 1000)
    }

    private fun updateCountdown(bindPhoneDialog: BindPhoneDialog, binding: BindPhoneBinding) {
        // Starting from 120, the first tick shows 119秒 at once and the 120th shows 0秒. The next
        // tick re-enables the button, restores its label, cancels the timer and resets the count
        // to 120.
        if (bindPhoneDialog.countdownSeconds == 0) {
            binding.codeText.isEnabled = true
            binding.codeText.text = context.getString(R.string.bind_phone2)
            countdownTimer?.cancel()
            bindPhoneDialog.countdownSeconds = 120
        } else {
            // Keeping the button disabled while the count runs also blocks further send clicks.
            bindPhoneDialog.countdownSeconds--
            binding.codeText.isEnabled = false
            binding.codeText.text = "${bindPhoneDialog.countdownSeconds}秒"
        }
    }

    private class PhoneInputWatcher(private val binding: BindPhoneBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // Both watchers apply the same rule, so editing either field refreshes the state.
            // Being activated only changes how the button looks and does not block clicks, so the
            // confirm click still runs its own checks.
            binding.confirmBtn.isActivated =
                !TextUtils.isEmpty(binding.bindPhone.text.toString()) &&
                        !TextUtils.isEmpty(binding.codeEt.text.toString())
        }
    }


    private class CodeInputWatcher(private val binding: BindPhoneBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            binding.confirmBtn.isActivated =
                !TextUtils.isEmpty(binding.bindPhone.text.toString()) &&
                        !TextUtils.isEmpty(binding.codeEt.text.toString())
        }
    }

}
