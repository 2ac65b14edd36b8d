package app.main.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppHelper;
import app.dialog.BindPhoneDialog;

public class NoticeActionHandler implements BindPhoneDialog.Callback2 {
    public final ServiceFragment fragment;

    public NoticeActionHandler(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The server message is toasted on both success and failure. On success the callback runs
     * before the toast.
     */
    @Override
    public void requestWithToast(String url, String data,
                                 Function0<Unit> callback) {
        ServiceFragment.getViewModel(fragment)
                .postWithToken(url, data)
                .observe(fragment.getViewLifecycleOwner(), respModel -> {
                    if (respModel.getSuccess()) {
                        callback.invoke();
                    }
                    AppHelper.showToast(respModel.getMessage());
                });
    }

    /**
     * Unlike requestWithToast, a successful request stays silent. The message is toasted only when
     * the request fails.
     */
    @Override
    public void requestOrToast(String url,
                               Function0<Unit> callback) {
        ServiceFragment.getViewModel(fragment)
                .postAction(url)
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
