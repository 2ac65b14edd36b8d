/*
 * Part of the stand-in backend server (see StubServer.java): the service hall, first version
 * (modules, welfare modules, messages, medals, agreement, QR codes) and V2
 * (service-api/center, activities, specials, applications, welfare, search).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        // first version (E3)
        s.on("Default.aspx/GetModuleList", Auth.USER, r -> Reply.ok(modules(st, r, r.s("category") == null ? "0" : r.s("category"))));
        s.on("Default.aspx/GetModuleListByCat", Auth.USER, r -> Reply.ok(modules(st, r, r.s("category") == null ? "banner" : r.s("category"))));
        s.on("MyCenter/EntryService.aspx/GetWalfareInfoWithCached", Auth.USER, r -> Reply.ok(welfareModules(st, r)));
        s.on("MyCenter/EntryService.aspx/IsWelfareAuditor", Auth.USER, r -> Reply.ok(J.b(r.user(), "welfareAuditor")));
        s.on("MyCenter/EntryService.aspx/GetActivityNoticecount", Auth.USER, r -> Reply.ok(activitiesUnderWay(st, r.user())));
        s.on("Default.aspx/GetModuleToken", Auth.USER, r -> Reply.okArray(J.stringArr(List.of(st.issueClubToken(r.user())))));
        s.on("Service/Common.aspx/GetUserMsgNotRead", Auth.USER, r -> unreadMessages(st, r));
        s.on("Service/Common.aspx/ChangeUserMsgRead", Auth.USER, r -> markRead(st, r));
        s.on("Default.aspx/IsMessageRead", Auth.USER, r -> isMessageRead(st, r));
        s.on("Default.aspx/GetRecievedMedal_YS", Auth.USER, r -> medals(st, r));
        s.on("Default.aspx/RecieveMedal", Auth.USER, r -> receiveMedal(st, r));
        s.on("Default.aspx/GetMedalUserInfo", Auth.USER, r -> medalInfo(st, r));
        s.on(LoginApi.AUTH + "GetCompanyServiceAgreement", Auth.USER, r -> agreement(st, r));
        s.on(LoginApi.AUTH + "ConfirmedAgreement", Auth.USER, r -> confirmAgreement(st, r));
        s.on("Default.aspx/IsGkCompany", Auth.USER, r -> gkLogo(st, r));
        s.on("Default.aspx/GetAppInfo", Auth.USER, r -> Reply.ok(J.pick(company(st, r), "appName", "appNameStyle")));
        s.on("Default.aspx/GetWxConfig", Auth.USER, r -> wxConfig(st, r));
        s.on("Default.aspx/SaveStepData", Auth.USER, r -> saveSteps(st, r));
        s.on("Service/AnonymousService.aspx/VerifyQRCode", Auth.OPEN, r -> verifyQr(st, r));
        s.on("Activity/SignIn.aspx/SignIn", Auth.USER, r -> signIn(st, r));
        // V2 (E4, bearer token)
        s.on("service-api/center", Auth.TOKEN, r -> Reply.e4(center(st, r)));
        s.on("service-api/center/detail/specials", Auth.TOKEN, r -> Reply.e4(specials(st, r, false)));
        s.on("service-api/center/detail/applications", Auth.TOKEN, r -> Reply.e4(applicationSections(st, r)));
        s.on("service-api/center/application/{}", Auth.TOKEN, r -> applicationChildren(st, r));
        s.on("service-api/center/detail/activitys", Auth.TOKEN, r -> activities(st, r));
        s.on("service-api/center/detail/activitys/types", Auth.TOKEN, r -> Reply.e4(J.a(sc(st), "activityTypes")));
        s.on("service-api/center/detail/activitys/settings", Auth.TOKEN, r -> Reply.e4(activitySettings(st, activitiesOf(st, r.tokenUser()))));
        s.on("service-api/center/activity", Auth.TOKEN, r -> Reply.e4(activityModel(st, r)));
        s.on("service-api/center/search", Auth.TOKEN, r -> Reply.e4(search(st, r)));
        s.on("service-api/welfare/company.welfare", Auth.TOKEN, r -> Reply.e4(companyWelfare(st, r)));
        s.on("service-api/welfare/audit.auth", Auth.TOKEN, r -> Reply.e4(J.b(r.tokenUser(), "welfareAuditor")));
        s.on("service-api/welfare/mark", Auth.TOKEN, r -> Reply.e4(welfareMark(r.tokenUser())));
        s.on("service-api/user/module/token", Auth.TOKEN, r -> Reply.e4(st.issueClubToken(r.tokenUser())));
        s.on("service-api/user/simple/info", Auth.TOKEN, r -> Reply.e4(J.pick(r.tokenUser(), "recordId")));
    }

    /** The company named in the body, else the user's. */
    static JsonObject company(Store st, Req r) {
        JsonObject c = st.company(HomeApi.companyAsked(r));
        return c == null ? st.companyOf(r.user()) : c;
    }

    static JsonObject sc(Store st) {
        return J.o(st.data, "serviceCenter");
    }

    static Comparator<JsonObject> bySort() {
        return Comparator.comparingInt(o -> J.i(o, "sort", 0));
    }

    // ------------------------------------------------------------------ first version

    static JsonArray modules(Store st, Req r, String category) {
        String cid = J.s(r.user(), "companyId");
        List<JsonObject> list = J.filter(J.forCompany(st.data, "modules", cid), m -> category.equals(J.s(m, "category", "0")));
        list.sort(bySort());
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = J.drop(m, "companyId", "category", "sort");
            o.addProperty("bannerUrl", ShellApi.abs(r, J.s(m, "bannerUrl", "")));
            out.add(o);
        }
        return out;
    }

    static JsonObject welfareModules(Store st, Req r) {
        JsonObject c = st.companyOf(r.user());
        JsonArray list = new JsonArray();
        for (JsonObject w : J.forCompany(st.data, "welfareModules", J.s(c, "companyId"))) {
            JsonObject o = J.drop(w, "companyId", "sort");
            o.addProperty("IconImg", ShellApi.abs(r, J.s(w, "IconImg", "")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", J.s(c, "welfareTitle", "福利"));
        out.add("list", list);
        return out;
    }

    /** How many of the company's activities are under way (the badge of module 1046). */
    static long activitiesUnderWay(Store st, JsonObject u) {
        return activitiesOf(st, u).stream().filter(a -> status(a) == 1).count();
    }

    static Reply unreadMessages(Store st, Req r) {
        JsonObject u = r.user();
        String account = r.s("account");
        if (account != null && !account.isEmpty() && st.userByLogin(account) != u) return Reply.fail("无权查看他人消息");
        JsonArray out = new JsonArray();
        for (JsonObject m : st.ofUser("messages", u)) if (!J.b(m, "read")) out.add(J.drop(m, "userId", "read"));
        return Reply.ok(out);
    }

    static Reply markRead(Store st, Req r) {
        String id = r.s("MessageId");
        for (JsonObject m : st.ofUser("messages", r.user())) {
            if (J.s(m, "MessageId", "").equals(id)) {
                synchronized (st) {
                    m.addProperty("read", true);
                }
                System.out.println("[write] message " + id + " read by " + J.s(r.user(), "account"));
                return Reply.ok(true);
            }
        }
        return Reply.fail("消息不存在");
    }

    /** IsRead true = there is a message to read: the service hall shows its message dot on true. */
    static Reply isMessageRead(Store st, Req r) {
        boolean unread = false;
        for (JsonObject m : st.ofUser("messages", r.user())) unread |= !J.b(m, "read");
        JsonObject d = new JsonObject();
        d.addProperty("IsSuccess", true);
        d.addProperty("IsRead", unread);
        return Reply.d(d);
    }

    static JsonObject medalOut(Req r, JsonObject m) {
        JsonObject o = J.drop(m, "userId");
        o.addProperty("BackgroundImg", ShellApi.abs(r, J.s(m, "BackgroundImg", "")));
        if (!o.has("ReceivedTime")) o.addProperty("ReceivedTime", "");
        return o;
    }

    static Reply medals(Store st, Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.ofUser("medals", r.user())) out.add(medalOut(r, m));
        return Reply.okArray(out);
    }

    static JsonObject medalById(Store st, JsonObject u, String id) {
        for (JsonObject m : st.ofUser("medals", u)) if (J.s(m, "WelfareMedalUserId", "").equals(id)) return m;
        return null;
    }

    static Reply receiveMedal(Store st, Req r) {
        JsonObject m = medalById(st, r.user(), r.s("id"));
        if (m == null) return Reply.fail("奖章不存在");
        if (!J.s(m, "ReceivedTime", "").isEmpty()) return Reply.fail("奖章已领取");
        synchronized (st) {
            m.addProperty("ReceivedTime", J.now());
        }
        System.out.println("[write] medal " + r.s("id") + " received by " + J.s(r.user(), "account"));
        return Reply.ok(true);
    }

    static Reply medalInfo(Store st, Req r) {
        JsonObject m = medalById(st, r.user(), r.s("WelfareMedalUserId"));
        return m == null ? Reply.fail("奖章不存在") : Reply.ok(medalOut(r, m));
    }

    static Reply agreement(Store st, Req r) {
        JsonObject u = r.user();
        String text = J.s(st.companyOf(u), "agreement", "");
        JsonArray out = new JsonArray();
        if (!text.isEmpty() && !J.b(u, "agreementConfirmed")) out.add(text);
        return Reply.okArray(out);
    }

    static Reply confirmAgreement(Store st, Req r) {
        synchronized (st) {
            r.user().addProperty("agreementConfirmed", true);
        }
        System.out.println("[write] agreement confirmed by " + J.s(r.user(), "account"));
        return Reply.ok(true);
    }

    /** A company with a GK logo answers it; any other is not a GK company (the app hides the logo). */
    static Reply gkLogo(Store st, Req r) {
        String logo = J.s(company(st, r), "gkLogo", "");
        return logo.isEmpty() ? Reply.fail("非工会卡单位") : Reply.ok(ShellApi.abs(r, logo));
    }

    static Reply wxConfig(Store st, Req r) throws Exception {
        String url = r.s("url");
        if (url == null || url.isEmpty()) return Reply.fail("url 为空");
        String nonce = st.newSecret(8);
        long ts = System.currentTimeMillis() / 1000;
        String ticket = st.newSecret(16);
        String plain = "jsapi_ticket=" + ticket + "&noncestr=" + nonce + "&timestamp=" + ts + "&url=" + url.replaceFirst("#.*$", "");
        JsonObject out = new JsonObject();
        out.addProperty("appId", J.s(st.settings(), "wechatAppId", ""));
        out.addProperty("timestamp", ts);
        out.addProperty("nonceStr", nonce);
        out.addProperty("signature", J.hex("SHA-1", plain.getBytes("UTF-8")));
        return Reply.ok(out);
    }

    static Reply saveSteps(Store st, Req r) {
        JsonObject rec = r.body().deepCopy();
        rec.addProperty("userId", J.s(r.user(), "userId"));
        rec.addProperty("time", J.now());
        synchronized (st) {
            st.records("stepRecords").add(rec);
        }
        System.out.println("[write] steps " + rec);
        return Reply.ok("");
    }

    static Reply verifyQr(Store st, Req r) {
        String scan = r.s("scandata");
        JsonObject qr = J.o(J.o(st.data, "qrcodes"), scan == null ? "" : scan.trim());
        if (qr.size() == 0) return Reply.fail("无效的二维码");
        JsonObject out = qr.deepCopy();
        out.addProperty("url", ShellApi.abs(r, J.s(qr, "url")));
        return Reply.ok(out);
    }

    /** Target of a type-1 QR code: the app posts its param here (activity sign-in). */
    static Reply signIn(Store st, Req r) {
        String id = r.s("activityId");
        JsonObject act = null;
        for (JsonObject a : activitiesOf(st, r.user())) if (J.s(a, "actId", "").equals(id)) act = a;
        if (act == null) return Reply.fail("活动不存在");
        if (status(act) != 1) return Reply.fail("活动不在进行中");
        for (JsonObject x : st.ofUser("signIns", r.user())) {
            if (id.equals(J.s(x, "activityId"))) return Reply.done("您已签到");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", J.s(r.user(), "userId"));
        rec.addProperty("activityId", id);
        rec.addProperty("time", J.now());
        synchronized (st) {
            st.records("signIns").add(rec);
        }
        System.out.println("[write] sign-in " + rec);
        return Reply.done("签到成功：" + J.s(act, "actTitle"));
    }

    // ------------------------------------------------------------------ V2

    static JsonObject appOut(Req r, JsonObject a, List<JsonObject> all) {
        JsonObject o = J.drop(a, "companyId", "bannerUrl");
        boolean hasChild = false;
        for (JsonObject x : all) hasChild |= J.s(a, "id").equals(J.s(x, "parentId"));
        o.addProperty("hasChild", hasChild);
        o.addProperty("iconUrl", ShellApi.abs(r, J.s(a, "iconUrl", "")));
        if (!o.has("parentId")) o.add("parentId", com.google.gson.JsonNull.INSTANCE);
        return o;
    }

    static List<JsonObject> appsOf(Store st, JsonObject u) {
        String cid = J.s(u, "companyId");
        List<JsonObject> l = J.forCompany(sc(st), "applications", cid);
        l.sort(bySort());
        return l;
    }

    /** The applications without a parent, of all (appsOf, sorted). */
    static List<JsonObject> topApps(List<JsonObject> all) {
        return J.filter(all, a -> J.s(a, "parentId", "").isEmpty());
    }

    static JsonObject specials(Store st, Req r, boolean limited) {
        JsonObject sp = J.o(sc(st), "specials");
        JsonObject settings = J.o(sp, "settings");
        String cid = J.s(r.tokenUser(), "companyId");
        List<JsonObject> list = J.forCompany(sp, "specials", cid);
        if (limited) list = list.subList(0, Math.min(list.size(), J.i(settings, "actCount", list.size())));
        JsonArray items = new JsonArray();
        for (JsonObject x : list) {
            JsonObject o = J.drop(x, "companyId");
            o.addProperty("bannerUrl", ShellApi.abs(r, J.s(x, "bannerUrl", "")));
            o.addProperty("iconUrl", ShellApi.abs(r, J.s(x, "iconUrl", "")));
            items.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("settings", settings.deepCopy());
        out.add("specials", items);
        return out;
    }

    static JsonObject center(Store st, Req r) {
        JsonObject u = r.tokenUser();
        JsonObject c = sc(st);
        List<JsonObject> all = appsOf(st, u);
        List<JsonObject> top = topApps(all);
        JsonObject appSettings = J.o(c, "applicationSettings");
        int count = J.i(appSettings, "appCount", top.size());
        JsonArray apps = new JsonArray();
        for (JsonObject a : top.subList(0, Math.min(count, top.size()))) apps.add(appOut(r, a, all));
        JsonObject appModel = new JsonObject();
        appModel.add("applications", apps);
        appModel.add("settings", appSettings.deepCopy());

        JsonArray banners = new JsonArray();
        for (JsonObject b : J.forCompany(c, "banners", J.s(u, "companyId"))) {
            JsonObject o = J.drop(b, "companyId");
            o.addProperty("bannerUrl", ShellApi.abs(r, J.s(b, "bannerUrl", "")));
            banners.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("applicationModel", appModel);
        out.add("banners", banners);
        out.add("searchModel", J.o(c, "search").deepCopy());
        out.add("specialModel", specials(st, r, true));
        JsonObject welfare = new JsonObject();
        JsonObject mark = welfareMark(u);
        welfare.addProperty("auditNums", J.i(mark, "auditCount", 0));
        welfare.addProperty("recordNums", J.i(mark, "applyCount", 0));
        JsonObject ws = J.o(J.o(c, "welfare"), "settings").deepCopy();
        ws.addProperty("showAudit", J.b(u, "welfareAuditor"));
        ws.addProperty("banner", ShellApi.abs(r, J.s(ws, "banner", "")));
        welfare.add("settings", ws);
        out.add("walfareModel", welfare);
        return out;
    }

    static JsonArray applicationSections(Store st, Req r) {
        JsonObject u = r.tokenUser();
        List<JsonObject> all = appsOf(st, u);
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject a : topApps(all)) {
            sections.computeIfAbsent(J.s(a, "sectionType", ""), k -> new JsonArray()).add(appOut(r, a, all));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : sections.entrySet()) {
            JsonObject o = new JsonObject();
            o.add("applicationItems", e.getValue());
            o.addProperty("sectionType", e.getKey());
            out.add(o);
        }
        return out;
    }

    static Reply applicationChildren(Store st, Req r) {
        String id = r.tail.replace("/", "");
        List<JsonObject> all = appsOf(st, r.tokenUser());
        JsonObject parent = null;
        for (JsonObject a : all) if (id.equals(J.s(a, "id"))) parent = a;
        if (parent == null) return Reply.e4Fail("应用不存在");
        JsonArray list = new JsonArray();
        for (JsonObject a : all) if (id.equals(J.s(a, "parentId"))) list.add(appOut(r, a, all));
        JsonObject out = new JsonObject();
        out.addProperty("bannerUrl", ShellApi.abs(r, J.s(parent, "bannerUrl", "")));
        out.add("list", list);
        return Reply.e4(out);
    }

    /** 0 not begun, 1 under way, 2 ended. */
    static int status(JsonObject a) {
        long now = System.currentTimeMillis();
        if (now < J.time(J.s(a, "actBeginTime"))) return 0;
        return now > J.time(J.s(a, "actEndTime")) ? 2 : 1;
    }

    static List<JsonObject> activitiesOf(Store st, JsonObject u) {
        String cid = J.s(u, "companyId");
        List<JsonObject> l = J.forCompany(sc(st), "activities", cid);
        l.sort(Comparator.comparing((JsonObject a) -> J.s(a, "actBeginTime", "")).reversed());
        return l;
    }

    /** An activity as the app reads it, with its status (status(a)). */
    static JsonObject actOut(Store st, Req r, JsonObject a, int status) {
        JsonObject o = J.drop(a, "companyId");
        String typeName = "";
        for (JsonObject t : J.list(sc(st), "activityTypes")) if (J.s(t, "id", "").equals(J.s(a, "actType"))) typeName = J.s(t, "value");
        o.addProperty("actTypeName", typeName);
        o.addProperty("status", status);
        o.addProperty("banner", ShellApi.abs(r, J.s(a, "banner", "")));
        o.addProperty("url", ShellApi.abs(r, J.s(a, "url", "")));
        return o;
    }

    static Reply activities(Store st, Req r) {
        String type = r.q("type");
        String status = r.q("status");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : activitiesOf(st, r.tokenUser())) {
            if (type != null && !type.equals(J.s(a, "actType"))) continue;
            int s = status(a);
            if (status != null && J.toInt(status, -1) != s) continue;
            hits.add(actOut(st, r, a, s));
        }
        int size = r.qInt("pageSize", 20);
        int index = r.qInt("pageIndex", 1);
        return Reply.e4(J.pageModel(J.arr(J.page(hits, index, size)), index, size, hits.size()));
    }

    /** The activity settings, with which statuses the activities (activitiesOf) have. */
    static JsonObject activitySettings(Store st, List<JsonObject> activities) {
        JsonObject s = J.o(sc(st), "activitySettings").deepCopy();
        boolean[] seen = new boolean[3];
        for (JsonObject a : activities) seen[status(a)] = true;
        s.addProperty("startAct", seen[0]);
        s.addProperty("onGoingAct", seen[1]);
        s.addProperty("endAct", seen[2]);
        return s;
    }

    static JsonObject activityModel(Store st, Req r) {
        List<JsonObject> activities = activitiesOf(st, r.tokenUser());
        JsonObject settings = activitySettings(st, activities);
        JsonArray list = new JsonArray();
        int count = J.i(settings, "actCount", 3);
        for (JsonObject a : activities) {
            if (list.size() >= count) break;
            if (status(a) == 1) list.add(actOut(st, r, a, 1));
        }
        JsonObject out = new JsonObject();
        out.add("activity", list);
        out.add("settings", settings);
        return out;
    }

    static JsonArray search(Store st, Req r) {
        String name = r.q("name");
        JsonArray out = new JsonArray();
        if (name == null || name.isBlank()) return out;
        String k = name.trim().toLowerCase(Locale.ROOT);
        JsonObject u = r.tokenUser();
        for (JsonObject a : appsOf(st, u)) {
            if (!J.s(a, "moduleName", "").toLowerCase(Locale.ROOT).contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("moduleId", J.i(a, "moduleId", 0));
            o.addProperty("name", J.s(a, "moduleName"));
            o.addProperty("redirectUrl", ShellApi.abs(r, J.s(a, "moduleUrl", "")));
            o.addProperty("resultType", "application");
            out.add(o);
        }
        for (JsonObject a : activitiesOf(st, u)) {
            if (!J.s(a, "actTitle", "").toLowerCase(Locale.ROOT).contains(k)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("moduleId", 0);
            o.addProperty("name", J.s(a, "actTitle"));
            o.addProperty("redirectUrl", ShellApi.abs(r, J.s(a, "url", "")));
            o.addProperty("resultType", "activity");
            out.add(o);
        }
        return out;
    }

    static JsonObject companyWelfare(Store st, Req r) {
        JsonObject u = r.tokenUser();
        JsonObject w = J.o(sc(st), "welfare");
        JsonArray list = new JsonArray();
        List<JsonObject> items = J.forCompany(w, "list", J.s(u, "companyId"));
        items.sort(bySort());
        for (JsonObject x : items) {
            JsonObject o = J.drop(x, "companyId");
            o.addProperty("iconImg", ShellApi.abs(r, J.s(x, "iconImg", "")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", J.s(w, "title", "福利"));
        out.add("list", list);
        return out;
    }

    static JsonObject welfareMark(JsonObject u) {
        JsonObject m = J.o(u, "welfareMark");
        JsonObject out = new JsonObject();
        out.addProperty("applyCount", J.i(m, "applyCount", 0));
        out.addProperty("auditCount", J.b(u, "welfareAuditor") ? J.i(m, "auditCount", 0) : 0);
        return out;
    }
}
