/*
 * Part of the stand-in backend server (see StubServer.java): the home page (user config, company,
 * home config, shop/cake/movie/book entries), the mall (categories, goods) and search keys.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("api/user.getconfig", Auth.USER, r -> userConfig(st, r));
        s.on("api/company.getitem", Auth.USER, r -> company(st, r));
        s.on("api/home.getdata", Auth.USER, r -> homeConfig(st, r));
        s.on("api/home.getentry_shop", Auth.USER, r -> shopEntry(st, r));
        s.on("Shop/SSOLogin.aspx", Auth.OPEN, r -> ssoLogin(st, r));
        s.on("api/home.getentry_cakess", Auth.USER, r -> cakeEntry(st, r));
        s.on("api/home.getentry_tpp", Auth.USER, r -> movieEntry(st, r));
        s.on("api/home.getentry_fandeng", Auth.USER, r -> Reply.e1(r.baseUrl() + "/Fandeng/Index.aspx?token=" + st.issueClubToken(r.user())));
        s.on("api/project.getcategorys_hasgoods", Auth.USER, r -> categories(st, r));
        s.on("api/goods.query", Auth.USER, r -> goods(st, r));
        s.on("api/goods.getsearchkey_user", Auth.USER, r -> Reply.e1(J.stringArr(J.strings(r.user(), "searchKeys"))));
        s.on("api/goods.getsearchkey_tuijian", Auth.USER, r -> Reply.e1(J.a(J.o(st.data, "searchKeys"), "tuijian")));
        s.on("api/goods.getsearchkey_hot", Auth.USER, r -> Reply.e1(J.a(J.o(st.data, "searchKeys"), "hot")));
        s.on("api/goods.searchkey_delete", Auth.USER, r -> deleteKeys(st, r));
    }

    static long projectOf(Store st, JsonObject u) {
        return J.l(st.companyOf(u), "projectId", 100);
    }

    static Reply userConfig(Store st, Req r) {
        JsonObject u = r.user();
        JsonObject out = new JsonObject();
        out.addProperty("userId", J.s(u, "userId"));
        out.addProperty("companyId", J.s(u, "companyId"));
        out.addProperty("shopUrl", r.baseUrl());
        out.addProperty("projectId", projectOf(st, u));
        out.addProperty("defaultProjectId", projectOf(st, u));
        out.addProperty("homeSearchProjectId", projectOf(st, u));
        return Reply.e1(out);
    }

    static String companyAsked(Req r) {
        String c = r.s("companyid");
        return c == null || c.isEmpty() ? J.s(r.user(), "companyId") : c;
    }

    static Reply company(Store st, Req r) {
        String cid = companyAsked(r);
        JsonObject c = st.company(cid);
        if (c == null || !st.companyIdsOf(r.user()).contains(cid)) return Reply.e1Fail("单位不存在");
        JsonObject co = J.pick(c, "companyId", "companyName", "fullName");
        co.addProperty("photoFileName", ShellApi.abs(r, J.s(c, "photoFileName", "")));
        JsonObject out = new JsonObject();
        out.add("company", co);
        return Reply.e1(out);
    }

    /** The tiles' bannerUrl stays a path on the portal: the older adapters put the domain before it. */
    static Reply homeConfig(Store st, Req r) {
        String cid = companyAsked(r);
        if (!st.companyIdsOf(r.user()).contains(cid)) return Reply.e1Fail("单位不存在");
        JsonArray configs = new JsonArray();
        for (JsonObject c : J.forCompany(st.data, "homeConfigs", cid)) {
            JsonObject o = c.deepCopy();
            o.addProperty("companyId", cid);
            configs.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("configs", configs);
        return Reply.e1(out);
    }

    private static final Pattern KEY1 = Pattern.compile("[?&]key1=([^&]*)");

    /** Shop entry: a one-time sign-on URL; a goods search (redirectUrl with key1) is kept as a search key. */
    static Reply shopEntry(Store st, Req r) throws Exception {
        JsonObject u = r.user();
        JsonObject b = r.body();
        String redirect = J.s(b, "redirectUrl", "../Shop/GoodsAll.aspx");
        Matcher m = KEY1.matcher(redirect);
        if (m.find()) {
            String key = java.net.URLDecoder.decode(java.net.URLDecoder.decode(m.group(1), "UTF-8"), "UTF-8").trim();
            if (!key.isEmpty()) {
                synchronized (st) {
                    List<String> list = J.strings(u, "searchKeys");
                    list.remove(key);
                    list.add(0, key);
                    u.add("searchKeys", J.stringArr(list.subList(0, Math.min(10, list.size()))));
                }
                System.out.println("[write] search key '" + key + "' of " + J.s(u, "account"));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("token", st.issueClubToken(u));
        info.addProperty("redirectUrl", redirect);
        info.addProperty("projectId", J.s(b, "projectId", String.valueOf(projectOf(st, u))));
        info.addProperty("shopId", J.s(b, "shopId", ""));
        JsonObject out = new JsonObject();
        out.addProperty("loginUrl", r.baseUrl() + "/Shop/SSOLogin.aspx?token=&redirectUrl=&projectId=&shopId=");
        out.add("loginInfo", info);
        return Reply.e1(out);
    }

    /** GET /Shop/SSOLogin.aspx?token&redirectUrl: checks the shop token, then goes to the page asked for. */
    static Reply ssoLogin(Store st, Req r) {
        if (!"GET".equalsIgnoreCase(r.method)) return ShellApi.notFound(r);
        JsonObject u = st.userByClubToken(r.q("token"));
        if (u == null) return Reply.status(403, "登录凭证无效");
        String redirect = r.q("redirectUrl");
        if (redirect == null || redirect.isEmpty()) redirect = "GoodsAll.aspx";
        String target = URI.create(r.baseUrl() + "/Shop/SSOLogin.aspx").resolve(ascii(redirect)).toString();
        return Reply.redirect(target).cookie("Auth_UemBoc", st.issueSession(u, st.cookieMs()), 3600);
    }

    /** Percent-encodes the non-ASCII characters (and spaces) of a URL, leaving the rest as it is. */
    static String ascii(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') sb.append(String.format("%%%02X", b & 0xff));
            else sb.append((char) b);
        }
        return sb.toString();
    }

    static Reply cakeEntry(Store st, Req r) {
        JsonObject u = r.user();
        JsonObject info = new JsonObject();
        info.addProperty("token", st.issueClubToken(u));
        info.addProperty("userId", J.s(u, "userId"));
        info.addProperty("mobile", J.s(u, "mobilePhone"));
        JsonObject out = new JsonObject();
        out.addProperty("loginUrl", r.baseUrl() + "/Cake/Login.aspx");
        out.addProperty("loginInfo", info.toString());
        return Reply.e1(out);
    }

    static Reply movieEntry(Store st, Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("loginUrl", r.baseUrl() + "/Movie/Login.aspx");
        out.addProperty("loginInfo", st.issueClubToken(r.user()));
        return Reply.e1(out);
    }

    static boolean inCategory(JsonObject g, JsonObject cat) {
        String id = J.s(cat, "catId");
        return J.i(cat, "catType", 1) == 2 ? id.equals(J.s(g, "defineId2")) : id.equals(J.s(g, "catId1"));
    }

    static Reply categories(Store st, Req r) {
        JsonObject q = r.queryData();
        long project = J.l(q, "projectId", 0);
        if (project <= 0) project = 100;
        JsonObject mall = J.o(st.data, "mall");
        List<JsonObject> goods = J.list(mall, "goods");
        JsonArray cats = new JsonArray();
        for (JsonObject c : J.list(mall, "categories")) {
            if (J.l(c, "projectId", 100) != project) continue;
            boolean has = false;
            for (JsonObject g : goods) has |= J.l(g, "projectId", 100) == project && inCategory(g, c);
            if (has) cats.add(c.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("categories", cats);
        return Reply.e1(out);
    }

    static Reply goods(Store st, Req r) {
        JsonObject q = r.queryData();
        long project = J.l(q, "ProjectId", 0);
        String shop = J.s(q, "ShopId", "");
        long cat1 = J.l(q, "CatId1", 0);
        long def2 = J.l(q, "DefineId2", 0);
        String keyword = J.s(q, "Keyword", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : J.list(J.o(st.data, "mall"), "goods")) {
            if (project > 0 && J.l(g, "projectId", 100) != project) continue;
            if (!shop.isEmpty() && !"0".equals(shop) && !shop.equals(J.s(g, "shopId"))) continue;
            if (cat1 > 0 && J.l(g, "catId1", -1) != cat1) continue;
            if (def2 > 0 && J.l(g, "defineId2", -1) != def2) continue;
            if (!keyword.isEmpty() && !J.s(g, "name", "").contains(keyword)) continue;
            JsonObject o = J.pick(g, "id", "name", "priceSale", "marketPrice");
            o.addProperty("image", ShellApi.abs(r, J.s(g, "image")));
            hits.add(o);
        }
        int size = J.i(q, "PageSize", 20);
        int index = J.i(q, "PageIndex", 1);
        JsonObject out = new JsonObject();
        out.add("goodsList", J.arr(J.page(hits, index, size)));
        out.addProperty("total", hits.size());
        out.addProperty("pageIndex", index);
        out.addProperty("pageSize", size);
        return Reply.e1(out);
    }

    static Reply deleteKeys(Store st, Req r) {
        JsonObject u = r.user();
        long n;
        synchronized (st) {
            n = J.a(u, "searchKeys").size();
            u.add("searchKeys", new JsonArray());
        }
        System.out.println("[write] " + n + " search keys of " + J.s(u, "account") + " deleted");
        return Reply.e1(n);
    }
}
