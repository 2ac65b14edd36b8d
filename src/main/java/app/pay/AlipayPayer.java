package app.pay;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.web.bridge.LayerView;

/**
 * Alipay payment over the Alipay SDK's PayTask. The result map goes to the layer's web view handler as
 * message 31010 (MWebView reads it as a PayResult and calls back the page named by "hybirdName").
 */
public class AlipayPayer {

    public static void pay(LayerView layer, String payId, double amount, String remark, String callbackName) {
        final Activity activity = layer.getActivity();
        final WebView webView = layer.getWebView();
        new Thread(() -> {
            Map<String, String> result = new HashMap<>(new PayTask(activity).payV2(orderInfo(payId, amount, remark), true));
            result.put("hybirdName", callbackName);
            Message message = new Message();
            message.what = 31010;
            message.obj = result;
            webView.getHandler().sendMessage(message);
        }).start();
    }

    /**
     * The order for PayTask, built from the page's arguments (order number, amount in yuan, subject).
     * It carries no app id or signature: those come only from a payment server, so Alipay answers unpaid.
     */
    static String orderInfo(String payId, double amount, String remark) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", payId);
        biz.addProperty("total_amount", String.format(Locale.US, "%.2f", amount));
        biz.addProperty("subject", remark);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        try {
            return "method=alipay.trade.app.pay&charset=utf-8&version=1.0&biz_content="
                    + URLEncoder.encode(biz.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
