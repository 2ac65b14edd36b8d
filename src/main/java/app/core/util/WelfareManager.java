/*
 * Drives the welfare claim flow through a chain of dialogs and LiveData results. showWelfareDialog
 * stores the view model and the activity. It then shows either a plain welfare dialog or, when the
 * item has a medal id, fetches the medal and shows a medal dialog. Confirming either dialog calls
 * receiveSignReward, which fetches sign info and may first collect and save a signature.
 * claimWelfare then submits the claim and toasts the outcome.
 */
package app.core.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.dialog.SignatureDialog;
import app.dialog.WelfareDialog;
import app.dialog.WelfareMedalDialog;
import app.util.AppHelper;
import app.viewmodel.MedalViewModel;

import meta.uemapp.gfy.R;
import meta.uemapp.gfy.model.SignModel;
import meta.uemapp.gfy.model.SignSuccessModel;
import meta.uemapp.gfy.model.WelfareInfo;
import meta.uemapp.gfy.model.WelfareMedalModel;
import meta.uemapp.gfy.model.WelfareModel;

/**
 * viewModel and activity are static and are only set in showWelfareDialog; activity is cleared when
 * that activity is destroyed. The other methods
 * depend on them, so that method must run first.
 */
public class WelfareManager {
    public static MedalViewModel viewModel;

    public static Activity activity;

    public static void receiveSignReward(String welfareApplyId) {
        // Each observe uses the stored activity as LifecycleOwner, so results arrive only while it
        // is started, and the observer is dropped when it is destroyed.
        viewModel.getSignInfo().observe((LifecycleOwner) activity, mainResultModel -> {
            // Both a missing body and any code other than 1 count as failure.
            if (mainResultModel.data == null || mainResultModel.code != 1) {
                AppHelper.showToast("领券异常");
                return;
            }
            SignModel item = mainResultModel.data;
            // With the flag at 1, a signature is collected in SignatureDialog and saved, and the
            // returned file name goes to claimWelfare. Otherwise the claim goes out with an empty
            // file name.
            if(item.getIsSignatureReceiveCoupon()==1){
                SignatureDialog signatureDialog = new SignatureDialog(activity, R.style.dialog, item);
                signatureDialog.setCallback(signatureBase64 -> viewModel.saveSignature(signatureBase64).observe((LifecycleOwner) activity, signSuccessModelMainResultModel -> {
                    if (signSuccessModelMainResultModel.data != null) {
                        SignSuccessModel data = signSuccessModelMainResultModel.data;
                        claimWelfare(welfareApplyId, data.getFileName());
                    } else {
                        AppHelper.showToast("保存签名失败");
                    }
                }));
                signatureDialog.show();
            }else {
                claimWelfare(welfareApplyId, "");
            }
        });
    }

    public static void claimWelfare(String welfareApplyId, String fileName) {
        AppHelper.showToast("领取中...");
        viewModel.receiveWelfare(welfareApplyId, fileName).observe((LifecycleOwner) activity, mainEntity -> {
            if (mainEntity.getSuccess()) {
                AppHelper.showToast("领取成功");
            } else {
                AppHelper.showToast("领取出现异常，请联系客服人员！");
            }
        });
    }

    public static void showWelfareDialog(Activity context, WelfareModel welfareModel) {
        MedalViewModel.ServiceViewModelFactory serviceViewModelFactory = new MedalViewModel.ServiceViewModelFactory();
        // The store comes from ViewModelStore::new rather than the activity, so each call builds a
        // new MedalViewModel that the activity's own store does not hold.
        ViewModelProvider provider = new ViewModelProvider(ViewModelStore::new, serviceViewModelFactory);
        viewModel = provider.get(MedalViewModel.class);
        activity = context;
        ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // The identity check stops an earlier activity's destroy from clearing a newer
            // activity set by a later call; context must implement LifecycleOwner or the cast
            // throws.
            if (event == Lifecycle.Event.ON_DESTROY && activity == source) {
                activity = null;
            }
        });
        WelfareInfo item = welfareModel.getList();
        // A null or empty medal id skips the medal request and shows the plain welfare dialog.
        if (TextUtils.isEmpty(item.getWelfareMedalId())) {
            WelfareDialog welfareDialog = new WelfareDialog(context, R.style.dialog, welfareModel);
            welfareDialog.setListener(() -> receiveSignReward(item.getWelfareApplyId()));
            welfareDialog.show();
        } else {
            viewModel.getWelfareMedal(item.getWelfareApplyId()).observe((LifecycleOwner) activity, medalResult -> {
                if (medalResult.getSuccess()) {
                    WelfareMedalModel resultData = medalResult.getResultData();
                    WelfareMedalModel.MedalInfo medal = resultData.getMedal();
                    if (medal == null) {
                        AppHelper.showToast("信息丢失");
                        return;
                    }
                    WelfareMedalDialog medalDialog = new WelfareMedalDialog(context, R.style.dialog, medal);
                    medalDialog.setListener(() -> receiveSignReward(item.getWelfareApplyId()));
                    medalDialog.show();
                } else {
                    AppHelper.showToast(medalResult.getMessage());
                }
            });
        }
    }
}
