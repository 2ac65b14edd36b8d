package meta.uemapp.gfy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.route.model.NameHolder;
import app.util.AppHelper;
import app.web.bridge.HybridInterface;
import meta.uemapp.gfy.R;

/**
 * Where WeChat answers the app (sign-in, and payment through WXPayEntryActivity). A sign-in asked by a
 * web page (its wxLogin request cached under "MWebViewHybridInterface_WxLogin") is answered to that page;
 * otherwise a sign-in code goes out on EventBus as a NameHolder (LoginActivity.onWxLogin). A payment
 * answer goes to the page whose wxPay request is cached under "MWebViewHybridInterface_WxPay".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.weixinKey), false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) resp).code;
            JsonObject result = new JsonObject();
            result.addProperty("errCode", resp.errCode);
            result.addProperty("code", code);
            if (!answerPage("MWebViewHybridInterface_WxLogin", result)
                    && resp.errCode == BaseResp.ErrCode.ERR_OK && !TextUtils.isEmpty(code)) {
                EventBus.getDefault().post(new NameHolder(code));
            }
        } else if (resp instanceof PayResp) {
            JsonObject result = new JsonObject();
            result.addProperty("errCode", resp.errCode);
            result.addProperty("errStr", resp.errStr);
            HashMap<String, Object> request = AppHelper.getCachedMap("MWebViewHybridInterface_WxPay");
            if (request != null && request.get("argsJson") != null) {
                result.add("args", new Gson().fromJson(request.get("argsJson").toString(), JsonElement.class));
            }
            answerPage("MWebViewHybridInterface_WxPay", result);
        }
        finish();
    }

    /** Calls back the page whose request is cached under key (once); false when none waits. */
    private static boolean answerPage(String key, JsonObject result) {
        HashMap<String, Object> request = AppHelper.getCachedMap(key);
        if (request == null) return false;
        AppHelper.putCachedMap(key, null);
        HybridInterface.postToWebView((WebView) request.get("webview"),
                HybridInterface.buildCallbackScript(String.valueOf(request.get("hybirdName")), result));
        return true;
    }
}
