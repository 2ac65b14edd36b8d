/*
 * Part of the stand-in backend server (see StubServer.java): notices, first version (.aspx, E3) and
 * V2 (service-api/notice, E4), with read counts, read marks and attached files.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class NoticeApi {
    private NoticeApi() {
    }

    static final int MORE_PAGE_SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.on("Notice/NoticeList.aspx/loadNotice", Auth.USER, r -> Reply.d(slides(st, r, r.user())));
        s.on("Notice/NoticeList.aspx/loadNews", Auth.USER, r -> news(st, r));
        s.on("Notice/Notice.aspx/LoadMore", Auth.USER, r -> more(st, r));
        s.on("Notice/NoticeItem.aspx/AddNoticeCount", Auth.USER, r -> addCount(st, r));
        s.on("Notice/NoticeItem.aspx/GetNoticeModel", Auth.USER, r -> noticeModel(st, r));
        s.on("Notice/NoticeItem.aspx/GetNoticeFile", Auth.USER, r -> noticeFiles(st, r));
        s.on("service-api/notice/load.slide.notice", Auth.TOKEN, r -> Reply.e4(slideModel(st, r)));
        s.on("service-api/notice/load.list.notice", Auth.TOKEN, r -> Reply.e4(listsByType(st, r)));
        s.on("service-api/notice/query", Auth.TOKEN, r -> query(st, r));
        s.on("service-api/notice/{}", Auth.TOKEN, r -> detail(st, r));
    }

    /** The company's notices, newest first. */
    static List<JsonObject> noticesOf(Store st, JsonObject u) {
        String cid = J.s(u, "companyId");
        List<JsonObject> l = J.forCompany(st.data, "notices", cid);
        l.sort(Comparator.comparing((JsonObject n) -> J.s(n, "publishTime", "")).reversed());
        return l;
    }

    static List<JsonObject> ofType(Store st, JsonObject u, String type) {
        return J.filter(noticesOf(st, u), n -> type == null || type.equals(J.s(n, "noticeType")));
    }

    static JsonObject find(Store st, JsonObject u, String id) {
        for (JsonObject n : noticesOf(st, u)) if (J.s(n, "noticeId", "").equals(id)) return n;
        return null;
    }

    static String summary(JsonObject n) {
        String t = J.s(n, "content", "").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
        return t.length() > 60 ? t.substring(0, 60) + "…" : t;
    }

    static String dateDistance(String publishTime) {
        long t = J.time(publishTime);
        if (t == 0) return "";
        long minutes = (System.currentTimeMillis() - t) / 60_000;
        if (minutes < 60) return Math.max(1, minutes) + "分钟前";
        if (minutes < 60 * 24) return minutes / 60 + "小时前";
        if (minutes < 60 * 24 * 30) return minutes / (60 * 24) + "天前";
        return J.day(publishTime);
    }

    /** NoticeModel of the first version. */
    static JsonObject v1(Req r, JsonObject n, boolean withContent) {
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", J.s(n, "noticeId"));
        o.addProperty("title", J.s(n, "title"));
        o.addProperty("titleImageName", ShellApi.abs(r, J.s(n, "titleImageName", "")));
        o.addProperty("contentView", summary(n));
        o.addProperty("accessCount", String.valueOf(J.i(n, "accessCount", 0)));
        o.addProperty("dateDistance", dateDistance(J.s(n, "publishTime", "")));
        o.addProperty("publishTime", J.s(n, "publishTime"));
        o.addProperty("noticeType", J.i(n, "noticeType", 0));
        if (withContent) o.addProperty("content", J.s(n, "content", ""));
        return o;
    }

    /** NoticeBean of V2. */
    static JsonObject v2(Req r, JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("accessCount", J.i(n, "accessCount", 0));
        o.addProperty("content", summary(n));
        o.addProperty("dateDistance", dateDistance(J.s(n, "publishTime", "")));
        o.addProperty("noticeId", J.i(n, "noticeId", 0));
        o.addProperty("publishTime", J.s(n, "publishTime"));
        o.addProperty("sliderImageName", ShellApi.abs(r, J.s(n, "sliderImageName", "")));
        o.addProperty("title", J.s(n, "title"));
        o.addProperty("titleImage", ShellApi.abs(r, J.s(n, "titleImageName", "")));
        o.addProperty("titleImageName", ShellApi.abs(r, J.s(n, "titleImageName", "")));
        return o;
    }

    static JsonArray slides(Store st, Req r, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject n : noticesOf(st, u)) if (J.b(n, "slide")) out.add(v1(r, n, false));
        return out;
    }

    static Reply news(Store st, Req r) {
        List<JsonObject> l = ofType(st, r.user(), r.s("noticeType"));
        JsonArray out = new JsonArray();
        for (JsonObject n : J.page(l, J.toInt(r.s("pageIndex"), 1), J.toInt(r.s("pageSize"), 10))) out.add(v1(r, n, false));
        return Reply.ok(out);
    }

    static Reply more(Store st, Req r) {
        List<JsonObject> l = ofType(st, r.user(), r.s("noticeType"));
        int index = J.toInt(r.s("pageIndex"), 1);
        JsonArray list = new JsonArray();
        for (JsonObject n : J.page(l, index, MORE_PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", J.s(n, "noticeId"));
            o.addProperty("title", J.s(n, "title"));
            o.addProperty("date", J.s(n, "publishTime", "").replaceFirst(" .*", ""));
            o.addProperty("image", ShellApi.abs(r, J.s(n, "titleImageName", "")));
            JsonArray content = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("title", J.s(n, "title"));
            c.addProperty("text", J.s(n, "publishTime", "").replaceFirst(" .*", "") + " " + summary(n));
            content.add(c);
            o.add("content", content);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("nextPage", index * MORE_PAGE_SIZE < l.size());
        return Reply.ok(out);
    }

    /** Counts one more read and marks the notice read for the user. */
    static void read(Store st, JsonObject u, JsonObject n) {
        synchronized (st) {
            n.addProperty("accessCount", J.i(n, "accessCount", 0) + 1);
            List<String> reads = J.strings(u, "readNotices");
            if (!reads.contains(J.s(n, "noticeId"))) {
                reads.add(J.s(n, "noticeId"));
                u.add("readNotices", J.stringArr(reads));
            }
        }
        System.out.println("[write] notice " + J.s(n, "noticeId") + " read by " + J.s(u, "account"));
    }

    static Reply addCount(Store st, Req r) {
        JsonObject n = find(st, r.user(), r.s("NoticeId"));
        if (n == null) return Reply.fail("公告不存在");
        read(st, r.user(), n);
        return Reply.ok(J.i(n, "accessCount", 0));
    }

    static Reply noticeModel(Store st, Req r) {
        JsonObject n = find(st, r.user(), r.s("noticeId"));
        return n == null ? Reply.fail("公告不存在") : Reply.ok(v1(r, n, true));
    }

    static JsonArray files(Req r, JsonObject n) {
        JsonArray out = new JsonArray();
        for (JsonObject f : J.list(n, "files")) {
            JsonObject o = J.pick(f, "fileId", "fileName");
            o.addProperty("fileType", J.s(f, "fileType", ""));
            o.addProperty("url", ShellApi.abs(r, "/" + J.s(f, "fileId")));
            out.add(o);
        }
        return out;
    }

    static Reply noticeFiles(Store st, Req r) {
        JsonObject n = find(st, r.user(), r.s("NoticeId"));
        return Reply.d(n == null ? new JsonArray() : files(r, n));
    }

    static JsonObject slideModel(Store st, Req r) {
        List<JsonObject> l = J.filter(noticesOf(st, r.tokenUser()), n -> J.b(n, "slide"));
        JsonArray list = new JsonArray();
        for (JsonObject n : l) list.add(v2(r, n));
        // one page of all (pageTotal 1, also when there are none)
        return J.pageModel(list, 1, l.size(), l.size());
    }

    static JsonArray listsByType(Store st, Req r) {
        List<String> types = r.qAll("types");
        if (types.isEmpty()) types = List.of("0", "3", "7");
        int per = J.i(st.settings(), "noticesPerType", 3);
        JsonArray out = new JsonArray();
        for (String t : types) {
            String title = "";
            for (JsonObject nt : J.list(st.data, "noticeTypes")) if (t.equals(J.s(nt, "noticeType"))) title = J.s(nt, "title");
            JsonArray list = new JsonArray();
            for (JsonObject n : J.page(ofType(st, r.tokenUser(), t), 1, per)) list.add(v2(r, n));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("noticeType", J.toInt(t, 0));
            o.addProperty("title", title);
            out.add(o);
        }
        return out;
    }

    static Reply query(Store st, Req r) {
        String type = r.q("noticeType");
        if (type == null) return Reply.e4Fail("缺少 noticeType");
        List<JsonObject> l = ofType(st, r.tokenUser(), type);
        int index = r.qInt("pageIndex", 1);
        int size = r.qInt("pageSize", 20);
        List<JsonObject> page = J.page(l, index, size);
        JsonArray list = new JsonArray();
        for (JsonObject n : page) list.add(v2(r, n));
        return Reply.e4(J.pageModel(list, index, size, l.size()));
    }

    static Reply detail(Store st, Req r) {
        JsonObject u = r.tokenUser();
        JsonObject n = find(st, u, r.tail.replace("/", ""));
        if (n == null) return Reply.e4Fail("公告不存在");
        if (!"false".equalsIgnoreCase(r.q("isRead"))) read(st, u, n);
        JsonObject out = new JsonObject();
        out.addProperty("accessCount", J.i(n, "accessCount", 0));
        out.addProperty("content", J.s(n, "content", ""));
        out.add("fileList", files(r, n));
        JsonArray imgs = new JsonArray();
        for (String i : J.strings(n, "imgList")) imgs.add(ShellApi.abs(r, i));
        out.add("imgList", imgs);
        out.addProperty("publishTime", J.s(n, "publishTime"));
        out.addProperty("title", J.s(n, "title"));
        out.addProperty("url", ShellApi.abs(r, J.s(n, "url", "")));
        return Reply.e4(out);
    }

    /** Notices of the user's company the user has not opened yet. */
    static int unread(Store st, JsonObject u) {
        List<String> reads = J.strings(u, "readNotices");
        int n = 0;
        for (JsonObject x : noticesOf(st, u)) if (!reads.contains(J.s(x, "noticeId"))) n++;
        return n;
    }
}
