/*
 * Part of the stand-in backend server (see StubServer.java): the personal centre, MyCenterApi
 * (E2; the user comes from the query token = cookie Auth_UemBoc, or the bearer token): user info,
 * order and notice counts, statistics, consulting badges, coupons, avatar upload.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class CenterApi {
    private CenterApi() {
    }

    static final String API = "MyCenterApi/api/";

    static void register(StubServer s) {
        Store st = s.store;
        s.on(API + "Users/GetUserInfo", Auth.USER, r -> userInfo(st, r));
        s.on(API + "Notices/GetMyOrderCount", Auth.USER, r -> orderCount(r));
        s.on(API + "Users/GetStatisticsInfo", Auth.USER, r -> statistics(st, r));
        s.on(API + "ConsultingCard/GetBadgeNumbers", Auth.USER, r -> consult(r));
        s.on(API + "Coupon/GetAvailableCouponList", Auth.USER, r -> coupons(st, r));
        s.on(API + "Notices/GetMyNoticeCount", Auth.USER, r -> Reply.e2(NoticeApi.unread(st, r.user())));
        s.on(API + "Users/UpLoadPhoto", Auth.USER, r -> upload(st, r));
    }

    static Reply userInfo(Store st, Req r) {
        JsonObject u = r.user();
        JsonObject out = new JsonObject();
        out.addProperty("userName", J.s(u, "userName"));
        out.addProperty("mobilePhone", J.s(u, "mobilePhone"));
        out.addProperty("companyName", J.s(st.companyOf(u), "companyName"));
        String d2 = J.s(u, "department2", "");
        out.addProperty("departName", J.s(u, "department", "") + (d2.isEmpty() ? "" : "/" + d2));
        out.addProperty("avatarUrl", ShellApi.abs(r, J.s(u, "avatarUrl", "")));
        return Reply.e2(out);
    }

    static Reply orderCount(Req r) {
        JsonObject o = J.o(r.user(), "orderCounts");
        JsonObject out = new JsonObject();
        for (String k : new String[]{"delayPay", "delaySend", "delayRecive"}) out.addProperty(k, J.i(o, k, 0));
        return Reply.e2(out);
    }

    static JsonArray availableCoupons(Store st, Req r) {
        String day = J.today();
        JsonArray out = new JsonArray();
        for (JsonObject c : st.ofUser("coupons", r.user())) {
            if (J.dbl(c, "balance", 0) <= 0) continue;
            String exp = J.s(c, "expiredDate", "9999-12-31");
            if (day.compareTo(J.day(exp)) > 0) continue;
            out.add(J.drop(c, "userId"));
        }
        return out;
    }

    static Reply statistics(Store st, Req r) {
        JsonObject u = r.user();
        int medals = 0;
        for (JsonObject m : st.ofUser("medals", u)) if (!J.s(m, "ReceivedTime", "").isEmpty()) medals++;
        JsonObject out = new JsonObject();
        out.addProperty("pointsEnabeld", J.b(st.companyOf(u), "pointsEnabled"));
        out.addProperty("pointsCount", J.i(u, "points", 0));
        out.addProperty("couponCount", availableCoupons(st, r).size());
        out.addProperty("medalCount", medals);
        return Reply.e2(out);
    }

    static Reply consult(Req r) {
        JsonObject c = J.o(r.user(), "consult");
        JsonObject out = new JsonObject();
        out.addProperty("show", J.b(c, "show"));
        for (String k : new String[]{"psycSurplusCount", "psycConsultingCount", "psycCompletedCount"}) out.addProperty(k, J.i(c, k, 0));
        return Reply.e2(out);
    }

    static Reply coupons(Store st, Req r) {
        JsonArray list = availableCoupons(st, r);
        JsonObject out = new JsonObject();
        out.addProperty("total", list.size());
        out.add("list", list);
        return Reply.e2(out);
    }

    static Reply upload(Store st, Req r) {
        JsonObject u = r.user();
        byte[] img = J.dataUrlBytes(r.s("imageBase"));
        if (img == null) return Reply.e2Fail("图片数据无效");
        if (img.length == 0) return Reply.e2Fail("图片为空");
        String path = "Avatar/" + J.s(u, "userId") + "_" + System.currentTimeMillis() + ".png";
        synchronized (st) {
            st.putUpload(path, img);
            u.addProperty("avatarUrl", "/" + path);
        }
        System.out.println("[write] avatar " + path + " (" + img.length + " bytes) of " + J.s(u, "account"));
        return Reply.e2(ShellApi.abs(r, "/" + path));
    }
}
