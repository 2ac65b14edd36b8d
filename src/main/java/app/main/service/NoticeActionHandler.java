/*
 * Bridges the phone-binding dialog's callbacks to requests on the owning fragment's
 * medalViewModel. Each callback starts a request, observes its result with the fragment's view
 * lifecycle owner, and invokes the dialog's callback only when the response reports success.
 */
package app.main.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppHelper;
import app.dialog.BindPhoneDialog;

public class NoticeActionHandler implements BindPhoneDialog.Callback2 {
    public final ServiceFragment fragment;

    /**
     * The fragment must have a live view whenever a callback fires, because getViewLifecycleOwner
     * throws if the view does not exist.
     */
    public NoticeActionHandler(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String phone, String code,
                                 Function0<Unit> callback) {
        // The response message is toasted whether or not the confirmation succeeded. On success
        // the dialog callback runs first, then the toast.
        fragment.medalViewModel
                .confirmPhone(phone, code)
                .observe(fragment.getViewLifecycleOwner(), respModel -> {
                    if (respModel.getSuccess()) {
                        callback.invoke();
                    }
                    AppHelper.showToast(respModel.getMessage());
                });
    }

    /**
     * Unlike onConfirm, a successful request stays silent. The message is toasted only when
     * the request fails.
     */
    @Override
    public void onSendCode(String phone,
                               Function0<Unit> callback) {
        fragment.medalViewModel
                .getConfirmPhoneVerifyCode(phone)
                .observe(fragment.getViewLifecycleOwner(),
                        respModel -> {
                            if (respModel.getSuccess()) {
                                callback.invoke();
                            } else {
                                AppHelper.showToast(respModel.getMessage());
                            }
                        });
    }
}
