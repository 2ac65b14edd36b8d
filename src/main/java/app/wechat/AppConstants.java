package app.wechat;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

import app.util.AppHelper;
import meta.uemapp.gfy.R;

/**
 * The app's WeChat wrapper over the WeChat OpenSDK: sign-in, sharing, mini programs and WeChat Pay.
 * The app id is the weixinKey string. WeChat answers sign-in through meta.uemapp.gfy.wxapi.WXEntryActivity
 * and payment through meta.uemapp.gfy.wxapi.WXPayEntryActivity.
 */
public class AppConstants {

    /**
     * The "config" sent with the sign-in code to api/wechat/select/auth: which of the server's WeChat
     * apps issued the code.
     */
    public static String wechatAppType = "2";

    /** The app's name and description (string resources app_name, app_desc), set at start. */
    public static String appName;
    public static String appDesc;

    private static IWXAPI api;
    private static String appId;

    /**
     * The SDK handle, registered with the app id on first use.
     */
    private static IWXAPI api() {
        if (api == null) {
            Application app = AppHelper.getApplication();
            appId = app.getString(R.string.weixinKey);
            api = WXAPIFactory.createWXAPI(app, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /** Asks WeChat for a sign-in code; the code arrives at WXEntryActivity. */
    public static void startWxLogin() {
        IWXAPI wx = api();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        wx.sendReq(req);
    }

    /** type: 0 release, 1 test, 2 preview. */
    public static void openMiniProgram(String userName, String path, int type) {
        IWXAPI wx = api();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;
        wx.sendReq(req);
    }

    /** scene: 1 chat, 2 moments. */
    public static void shareText(int scene, String text, String description) {
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = description;
        send(scene, msg);
    }

    /** Shares a web page; the thumbnail (if any) is downloaded first, so call it off the main thread then. */
    public static void shareUrl(int scene, String url, String title, String description, String thumbUrl) throws IOException {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            msg.setThumbImage(thumb(download(thumbUrl)));
        }
        send(scene, msg);
    }

    /** Shares an image downloaded from imageUrl (off the main thread). */
    public static void shareImage(int scene, String imageUrl, String title, String description) throws IOException {
        Bitmap bitmap = download(imageUrl);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb(bitmap));
        send(scene, msg);
    }

    /**
     * WeChat Pay for an order id. The request carries the order id as the prepay id and the arguments in
     * extData; it holds no merchant id or signature, which only the payment server can give.
     */
    public static void pay(String payId, double amount, String remark) {
        IWXAPI wx = api();
        JsonObject ext = new JsonObject();
        ext.addProperty("payId", payId);
        ext.addProperty("amount", amount);
        ext.addProperty("remark", remark);
        PayReq req = new PayReq();
        req.appId = appId;
        req.prepayId = payId;
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = ext.toString();
        wx.sendReq(req);
    }

    /** WeChat Pay with the signed parameters of the payment server (appid, partnerid, prepayid, package, noncestr, timestamp, sign). */
    public static void payWithArgs(JsonObject args) {
        IWXAPI wx = api();
        PayReq req = new PayReq();
        req.appId = str(args, "appid");
        if (req.appId.isEmpty()) req.appId = appId;
        req.partnerId = str(args, "partnerid");
        req.prepayId = str(args, "prepayid");
        req.packageValue = str(args, "package");
        req.nonceStr = str(args, "noncestr");
        req.timeStamp = str(args, "timestamp");
        req.sign = str(args, "sign");
        wx.sendReq(req);
    }

    private static void send(int scene, WXMediaMessage msg) {
        IWXAPI wx = api();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wx.sendReq(req);
    }

    private static Bitmap download(String url) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
        byte[] bytes = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IOException("图片加载失败");
        return bitmap;
    }

    /** At most 150 px on the longer side, so the JPEG stays under the SDK's thumbnail limit. */
    private static Bitmap thumb(Bitmap bitmap) {
        float scale = Math.min(1f, 150f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
