/*
 * Part of the stand-in backend server (see StubServer.java): launch (version, config files, cached
 * web files), push registration, client logs, and the main shell: tabs, routes, mourning, popups,
 * welfare with signatures; files, images and web pages.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class ShellApi {
    private ShellApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("api/app.version.current", Auth.OPEN, r -> version(st, r));
        s.on("config/app.config.json", Auth.OPEN, r -> Reply.json(J.o(st.data, "appConfig")));
        s.on("config/app.config.ext.json", Auth.OPEN, r -> Reply.json(J.o(st.data, "appConfigExt")));
        s.on("config/app.update.json", Auth.OPEN, r -> updateConfig(st, r));
        s.on("download/{}", Auth.OPEN, r -> apk(st, r));
        s.on("api/config.getchchewebfiles", Auth.OPEN, r -> webFiles(st, r));
        s.on("push-api/push/user/add", Auth.OPEN, r -> pushUser(st, r));
        s.on("api/app.common.clientlog", Auth.OPEN, r -> clientLog(st, r, "app.common.clientlog"));
        s.on("api/webapp.clientlog", Auth.OPEN, r -> clientLog(st, r, "webapp.clientlog"));
        s.on("default.aspx/GetMainMenu", Auth.USER, r -> Reply.ok(tabs(st, r.user())));
        s.on("api/company.apppage.config/{}", Auth.OPEN, r -> routes(st, r));
        s.on("api/mourning.setting", Auth.USER, r -> mourning(st, r));
        s.on("api/user.popup.setting", Auth.USER, r -> popups(st, r));
        s.on("Service/Common.aspx/WritePopupSettingLog", Auth.USER, r -> popupLog(st, r));
        s.on("Service/Common.aspx/GetRecordId", Auth.USER, r -> Reply.ok(J.l(r.user(), "recordId", 0)));
        s.on("default.aspx/GetblessingInfo", Auth.USER, r -> welfareList(st, r));
        s.on("default.aspx/GetWelfareTotal", Auth.USER, r -> Reply.ok((long) openWelfare(st, r.user()).size()));
        s.on("default.aspx/RecieveWalfare2", Auth.USER, r -> receiveWelfare(st, r));
        s.on("MyMedal/Detail.aspx/GetMedalInfo", Auth.USER, r -> welfareMedal(st, r));
        s.on("api/user.signature_get", Auth.USER, r -> signatureGet(st, r));
        s.on("api/user.signature_set", Auth.USER, r -> signatureSet(st, r));
    }

    /** An absolute URL on this host for a relative path from the data. */
    static String abs(Req r, String path) {
        // absolute, empty, or relative to the page (the app resolves "..")
        if (path == null || path.isEmpty() || path.startsWith("http") || path.startsWith("..")) return path;
        return r.baseUrl() + (path.startsWith("/") ? path : "/" + path);
    }

    /** A path from the data as the app joins it to its own host and "/" (popup and welfare pictures). */
    static String rel(String path) {
        return path == null ? "" : path.replaceFirst("^/+", "");
    }

    /** Whether a path from the data (with or without its leading "/") is the path of this call. */
    static boolean samePath(String dataPath, Req r) {
        return dataPath.replaceFirst("^/", "").equalsIgnoreCase(r.path);
    }

    // ------------------------------------------------------------------ launch

    /** Dotted versions compared number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? J.toInt(x[i].replaceAll("\\D", ""), 0) : 0;
            int q = i < y.length ? J.toInt(y[i].replaceAll("\\D", ""), 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The newest version for this package and company (an entry without them serves all). */
    static JsonObject newest(Store st, String packageName, String companyId) {
        JsonObject best = null;
        for (JsonObject v : st.list("appVersions")) {
            String p = J.s(v, "packageName", "*");
            String c = J.s(v, "companyId", "*");
            if (!"*".equals(p) && !p.equals(packageName)) continue;
            if (!"*".equals(c) && !c.equals(companyId)) continue;
            if (best == null || compareVersions(J.s(v, "version", "0"), J.s(best, "version", "0")) > 0) best = v;
        }
        return best;
    }

    static Reply version(Store st, Req r) {
        JsonObject v = newest(st, r.q("packageName"), r.q("companyId"));
        if (v == null) return Reply.e1Fail("没有版本信息");
        JsonObject out = new JsonObject();
        out.addProperty("version", J.s(v, "version"));
        out.addProperty("apkPath", abs(r, J.s(v, "apkPath", "")));
        out.addProperty("description", J.s(v, "description", ""));
        out.addProperty("forceUpdate", J.b(v, "forceUpdate"));
        return Reply.e1(out);
    }

    /** OldUpdateBean of the config update URL, from the same version data. */
    static Reply updateConfig(Store st, Req r) {
        JsonObject v = newest(st, r.q("packageName"), r.q("companyId"));
        JsonObject out = new JsonObject();
        if (v != null) {
            out.addProperty("version", J.s(v, "version"));
            out.addProperty("appUrl", abs(r, J.s(v, "apkPath", "")));
            out.addProperty("updateContent", J.s(v, "description", ""));
            out.addProperty("forceUpdateVersion", J.b(v, "forceUpdate") ? J.s(v, "version") : "0.0.0");
            out.addProperty("forceUpdateContent", J.b(v, "forceUpdate") ? J.s(v, "description", "") : "");
        }
        return Reply.json(out);
    }

    /**
     * The download of a version's package (its apkPath): apkSize generated bytes, not an app (a text
     * line naming the version, then filler), so the size rules of the update download can be met or
     * missed; 404 for a path no version lists.
     */
    static Reply apk(Store st, Req r) {
        for (JsonObject v : st.list("appVersions")) {
            if (samePath(J.s(v, "apkPath", ""), r)) {
                byte[] head = ("stand-in update package " + J.s(v, "version") + "\n").getBytes(StandardCharsets.UTF_8);
                byte[] body = new byte[Math.max(head.length, J.i(v, "apkSize", 0))];
                for (int i = 0; i < body.length; i++) body[i] = i < head.length ? head[i] : (byte) ('a' + i % 26);
                System.out.println("[download] /" + r.path + " (" + body.length + " bytes)");
                return Reply.bytes("application/vnd.android.package-archive", body);
            }
        }
        return Reply.status(404, "no such package: /" + r.path);
    }

    /** A new version offered to every package and company from now on, its download apkSize bytes. */
    static void publishVersion(Store st, String version, int apkSize) {
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        v.addProperty("apkPath", "/download/app-" + version + ".apk");
        v.addProperty("apkSize", apkSize);
        v.addProperty("forceUpdate", false);
        v.addProperty("description", "版本 " + version);
        synchronized (st) {
            st.records("appVersions").add(v);
        }
        System.out.println("[write] version " + v);
    }

    /** Web files changed after lastTime, for the company code (data={"companyCode","lastTime"}). */
    static Reply webFiles(Store st, Req r) throws Exception {
        JsonObject q = r.queryData();
        String code = J.s(q, "companyCode", "");
        String last = J.s(q, "lastTime", "");
        JsonArray files = new JsonArray();
        for (JsonObject f : J.list(st.data, "webFiles")) {
            String c = J.s(f, "companyCode", "*");
            if (!"*".equals(c) && !c.equals(code)) continue;
            if (!last.isEmpty() && J.s(f, "updated", "").compareTo(last) <= 0) continue;
            byte[] content = J.s(f, "content", "").getBytes(StandardCharsets.UTF_8);
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", abs(r, J.s(f, "path")));
            o.addProperty("fileMd5", J.hex("MD5", content));
            o.addProperty("fileSize", content.length);
            files.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("files", files);
        return Reply.e1(out);
    }

    static Reply pushUser(Store st, Req r) {
        String token = r.q("DeviceToken");
        if (token == null || token.isBlank()) return Reply.e1Fail("DeviceToken 为空");
        JsonObject rec = new JsonObject();
        rec.addProperty("appKey", r.q("Appkey"));
        rec.addProperty("deviceToken", token);
        rec.addProperty("mobilePhone", r.q("MobilePhone"));
        rec.addProperty("time", J.now());
        JsonArray users = st.records("pushUsers");
        synchronized (st) {
            for (int i = users.size() - 1; i >= 0; i--) {
                if (token.equals(J.s(users.get(i).getAsJsonObject(), "deviceToken"))) users.remove(i);
            }
            users.add(rec);
        }
        System.out.println("[push] device " + rec);
        return Reply.e1(true);
    }

    static Reply clientLog(Store st, Req r, String kind) {
        String info = r.s("info");
        st.log(kind + ": " + (info == null ? r.bodyText : info));
        return Reply.e1(true);
    }

    // ------------------------------------------------------------------ tabs and routes

    /** The items of data array key for the company, without their companyId. */
    static JsonArray ofCompany(Store st, String key, String cid) {
        JsonArray out = new JsonArray();
        for (JsonObject t : J.forCompany(st.data, key, cid)) out.add(J.drop(t, "companyId"));
        return out;
    }

    static JsonArray tabs(Store st, JsonObject u) {
        return ofCompany(st, "tabs", J.s(u, "companyId"));
    }

    static Reply routes(Store st, Req r) {
        String cid = r.tail.replace("/", "");
        if (st.company(cid) == null) return Reply.e1Fail("单位不存在");
        return Reply.e1(ofCompany(st, "routes", cid));
    }

    static Reply mourning(Store st, Req r) {
        JsonObject m = J.o(st.companyOf(r.user()), "mourn");
        JsonObject out = new JsonObject();
        out.addProperty("isSetMourn", J.b(m, "isSetMourn"));
        out.addProperty("homePageUrl", J.s(m, "homePageUrl", ""));
        return Reply.e1(out);
    }

    // ------------------------------------------------------------------ popups

    static String pathOf(String url) {
        try {
            String p = URI.create(url.trim()).getPath();
            return p == null ? url : p;
        } catch (Exception e) {
            return url;
        }
    }

    /** Whether the user's log of this popup still hides it: once (3) for good, 4 for popTime days, 1 for a day. */
    static boolean hiddenByLog(Store st, JsonObject u, JsonObject p) {
        String pid = J.s(p, "popupId");
        int count = J.i(p, "popupCount", 1);
        long days = count == 4 ? Math.max(1, J.l(p, "popTime", 1)) : 1;
        for (JsonObject log : st.ofUser("popupLogs", u)) {
            if (!pid.equals(J.s(log, "popupId"))) continue;
            if (count == 3) return true;
            if (System.currentTimeMillis() - J.l(log, "at", 0) < days * 24 * 3600_000L) return true;
        }
        return false;
    }

    static Reply popups(Store st, Req r) {
        JsonObject u = r.user();
        String cid = J.s(u, "companyId");
        String page = r.s("pageUrl");
        String day = J.today();
        JsonArray list = new JsonArray();
        for (JsonObject p : J.forCompany(st.data, "popups", cid)) {
            if (day.compareTo(J.s(p, "beginDate", "0000")) < 0 || day.compareTo(J.s(p, "endDate", "9999")) > 0) continue;
            if (page != null && !page.isBlank() && !pathOf(page).equalsIgnoreCase(J.s(p, "pageUrl", ""))) continue;
            if (hiddenByLog(st, u, p)) continue;
            JsonObject o = J.drop(p, "companyId", "beginDate", "endDate");
            // pictures and videos are paths on this host, which the app puts after its host and "/";
            // a text popup carries its text
            if (!"文字".equals(J.s(p, "type"))) o.addProperty("popupContent", rel(J.s(p, "popupContent")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("listData", list);
        return Reply.e1(out);
    }

    static Reply popupLog(Store st, Req r) {
        String pid = r.s("popupId");
        boolean known = false;
        for (JsonObject p : J.list(st.data, "popups")) known |= J.s(p, "popupId", "").equals(pid);
        if (!known) return Reply.fail("弹窗不存在");
        JsonObject log = new JsonObject();
        log.addProperty("userId", J.s(r.user(), "userId"));
        log.addProperty("popupId", pid);
        log.addProperty("at", System.currentTimeMillis());
        synchronized (st) {
            st.records("popupLogs").add(log);
        }
        System.out.println("[write] popup log " + log);
        return Reply.ok("");
    }

    // ------------------------------------------------------------------ welfare and signatures

    /** The user's welfare not yet received and not expired. */
    static List<JsonObject> openWelfare(Store st, JsonObject u) {
        String day = J.today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.ofUser("welfare", u)) {
            if (J.b(w, "received")) continue;
            if (day.compareTo(J.day(J.s(J.o(w, "list"), "ExpiredDate", "9999-12-31"))) > 0) continue;
            out.add(w);
        }
        return out;
    }

    static JsonObject welfareById(Store st, JsonObject u, String applyId) {
        for (JsonObject w : st.ofUser("welfare", u)) {
            if (J.s(J.o(w, "list"), "WelfareApplyId", "").equals(applyId)) return w;
        }
        return null;
    }

    static Reply welfareList(Store st, Req r) {
        JsonObject u = r.user();
        JsonObject c = st.companyOf(u);
        JsonArray items = new JsonArray();
        for (JsonObject w : openWelfare(st, u)) {
            JsonObject o = J.drop(w, "userId", "received", "medal");
            o.addProperty("PictureUrl", rel(J.s(w, "PictureUrl")));
            o.addProperty("Guestimgsrc", rel(J.s(w, "Guestimgsrc")));
            items.add(o);
        }
        JsonObject ex = new JsonObject();
        ex.addProperty("IsWelfareShow", items.size() > 0);
        ex.addProperty("CompanyName", J.s(c, "companyName"));
        ex.addProperty("UserName", J.s(u, "userName"));
        JsonObject d = Reply.entity(true, "", null, items);
        d.add("ExInfo", ex);
        return Reply.d(d);
    }

    static Reply welfareMedal(Store st, Req r) {
        JsonObject w = welfareById(st, r.user(), r.s("welfareApplyId"));
        if (w == null || !w.has("medal")) return Reply.fail("未找到奖章信息");
        JsonObject medal = J.o(w, "medal").deepCopy();
        medal.addProperty("BackgroundImg", rel(J.s(medal, "BackgroundImg")));
        JsonObject out = new JsonObject();
        out.add("Medal", medal);
        return Reply.ok(out);
    }

    static boolean signatureRequired(Store st, JsonObject u) {
        return J.b(st.companyOf(u), "signatureRequired");
    }

    static Reply receiveWelfare(Store st, Req r) {
        JsonObject u = r.user();
        String applyId = r.s("welfareApplyId");
        String file = r.s("signatureFileName");
        JsonObject w = welfareById(st, u, applyId);
        if (w == null) return Reply.fail("福利不存在");
        if (J.b(w, "received")) return Reply.fail("该福利已领取");
        if (!openWelfare(st, u).contains(w)) return Reply.fail("该福利已过期");
        if (signatureRequired(st, u)) {
            boolean signed = file != null && !file.isEmpty() && J.strings(u, "signatures").contains(file);
            if (!signed) return Reply.fail("请先签名后领取");
        }
        JsonObject info = J.o(w, "list");
        synchronized (st) {
            w.addProperty("received", true);
            w.addProperty("receivedTime", J.now());
            w.addProperty("signatureFileName", file == null ? "" : file);
            if (!w.has("medal")) {
                // a coupon comes into the user's coupon list
                JsonObject coupon = new JsonObject();
                coupon.addProperty("couponId", "C" + applyId);
                coupon.addProperty("userId", J.s(u, "userId"));
                coupon.addProperty("balance", J.dbl(info, "Parvalue", 0));
                coupon.addProperty("couponTypeName", J.s(w, "TitleTip", "福利券"));
                coupon.addProperty("shopRangeName", "全场通用");
                coupon.addProperty("expiredDate", J.s(info, "ExpiredDate", ""));
                st.records("coupons").add(coupon);
            }
        }
        System.out.println("[write] welfare " + applyId + " received by " + J.s(u, "account") + (file == null || file.isEmpty() ? "" : " signed " + file));
        return Reply.ok(true);
    }

    static Reply signatureGet(Store st, Req r) {
        JsonObject u = r.user();
        String asked = r.s("userId");
        if (asked != null && !asked.equals(J.s(u, "userId"))) return Reply.e1Fail("无权查看他人签名");
        List<String> sigs = J.strings(u, "signatures");
        JsonObject out = new JsonObject();
        out.addProperty("isSignatureReceiveCoupon", signatureRequired(st, u) ? 1 : 0);
        // the last saved signature as a data URL (SignView decodes the Base64 after the comma)
        byte[] last = sigs.isEmpty() ? null : st.upload(sigs.get(sigs.size() - 1));
        out.addProperty("userSignatureData", last == null ? "" : "data:image/png;base64," + Base64.getEncoder().encodeToString(last));
        List<JsonObject> open = openWelfare(st, u);
        out.addProperty("welfareApplyId", open.isEmpty() ? "" : J.s(J.o(open.get(0), "list"), "WelfareApplyId"));
        out.addProperty("welfareMedalId", open.isEmpty() ? "" : J.s(J.o(open.get(0), "list"), "WelfareMedalId", ""));
        return Reply.e1(out);
    }

    static Reply signatureSet(Store st, Req r) {
        JsonObject u = r.user();
        String asked = r.s("userId");
        if (asked != null && !asked.equals(J.s(u, "userId"))) return Reply.e1Fail("不能替他人签名");
        byte[] png = J.dataUrlBytes(r.s("signatureData"));
        if (png == null) return Reply.e1Fail("签名数据无效");
        if (png.length == 0) return Reply.e1Fail("签名为空");
        String name;
        synchronized (st) {
            JsonArray sigs = J.a(u, "signatures");
            if (!u.has("signatures")) u.add("signatures", sigs);
            name = "Signature/" + J.s(u, "userId") + "_" + (sigs.size() + 1) + ".png";
            sigs.add(name);
            st.putUpload(name, png);
        }
        System.out.println("[write] signature " + name + " (" + png.length + " bytes) by " + J.s(u, "account"));
        JsonObject out = new JsonObject();
        out.addProperty("fileName", name);
        return Reply.e1(out);
    }

    // ------------------------------------------------------------------ anything else

    /** Files from the data or uploads, placeholder images, simple web pages; 404 for unknown API calls. */
    static Reply fallback(Req r) throws Exception {
        Store st = r.store;
        byte[] up = st.upload(r.path);
        if (up != null) return Reply.bytes("image/png", up);
        for (JsonObject f : J.list(st.data, "webFiles")) {
            if (samePath(J.s(f, "path", ""), r)) {
                return Reply.bytes(J.s(f, "contentType", "text/plain; charset=utf-8"), J.s(f, "content", "").getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject files = J.o(st.data, "files");
        for (Map.Entry<String, JsonElement> e : files.entrySet()) {
            if (samePath(e.getKey(), r)) {
                JsonObject f = e.getValue().getAsJsonObject();
                return Reply.bytes(J.s(f, "contentType", "text/plain; charset=utf-8"), J.s(f, "text", "").getBytes(StandardCharsets.UTF_8));
            }
        }
        String key = r.path.toLowerCase(Locale.ROOT);
        if (key.matches(".*\\.(png|jpg|jpeg|gif)$")) return Reply.bytes("image/png", placeholder(r.path));
        if (key.contains(".aspx/") || key.startsWith("api/") || key.startsWith("service-api/") || key.startsWith("mycenterapi/")
                || key.endsWith(".apk") || !"GET".equalsIgnoreCase(r.method)) {
            return notFound(r);
        }
        return Reply.html(page(r));
    }

    static Reply notFound(Req r) {
        return Reply.status(404, "no such path: /" + r.path);
    }

    /** A plain page for the web views: its path, the logged-in user, and the goods of a shop list. */
    static String page(Req r) {
        JsonObject u = r.user();
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(r.path)).append("</title></head><body><h3>").append(esc("/" + r.path)).append("</h3>");
        sb.append("<p>").append(u == null ? "未登录" : esc(J.s(u, "userName") + "（" + J.s(r.store.companyOf(u), "companyName") + "）")).append("</p>");
        if (r.path.toLowerCase(Locale.ROOT).startsWith("shop/")) {
            String key = r.q("key1");
            sb.append("<ul>");
            for (JsonObject g : J.list(J.o(r.store.data, "mall"), "goods")) {
                if (key == null || J.s(g, "name", "").contains(key)) {
                    sb.append("<li>").append(esc(J.s(g, "name"))).append(" ￥").append(J.s(g, "priceSale")).append("</li>");
                }
            }
            sb.append("</ul>");
        }
        return sb.append("</body></html>").toString();
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A solid placeholder picture whose colour comes from its path, with the file name on it. */
    static byte[] placeholder(String path) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 240, 160);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
        String name = path.substring(path.lastIndexOf('/') + 1);
        g.drawString(name.length() > 28 ? name.substring(0, 28) : name, 10, 85);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
