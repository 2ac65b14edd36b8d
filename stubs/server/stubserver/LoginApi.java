/*
 * Part of the stand-in backend server (see StubServer.java): login, companies and departments,
 * passwords and phone confirmation.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

final class LoginApi {
    private LoginApi() {
    }

    static final String AUTH = "Authentication/AuthLogin.aspx/";

    static void register(StubServer s) {
        Store st = s.store;
        s.on(AUTH + "GetLoginStyle", Auth.OPEN, r -> loginStyle(st, r));
        s.on(AUTH + "Operate_IsFirstLogin", Auth.OPEN, r -> isFirstLogin(st, r));
        s.on(AUTH + "GetVerifyCodeNew", Auth.OPEN, r -> sendCode(st, r));
        s.on(AUTH + "CheckLoginInfo", Auth.OPEN, r -> checkLoginInfo(st, r));
        s.on(AUTH + "GetCompanyDepartment", Auth.OPEN, r -> departments(st, r));
        s.on(AUTH + "SaveCompanyDepartment_Jrgh", Auth.OPEN, r -> saveDepartments(st, r));
        s.on(AUTH + "GetCompanySelect", Auth.OPEN, r -> companySelect(st, r));
        s.on(AUTH + "UpdateUserCompany", Auth.OPEN, r -> switchCompany(st, r));
        s.on(AUTH + "UpdateUserCompanyId", Auth.OPEN, r -> switchCompany(st, r));
        s.on("Authentication/CompanySel2.aspx/GetCompanyList", Auth.OPEN, r -> companyList(st, r));
        s.on("api/native/login", Auth.OPEN, r -> r.body().has("platform") ? platformLogin(st, r) : confirmLogin(st, r));
        s.on("api/native/wx/login", Auth.OPEN, r -> platformLogin(st, r));
        s.on("api/native/wx/bind/check", Auth.OPEN, r -> wxBindCheck(st, r));
        s.on("api/wechat/select/auth", Auth.OPEN, r -> wechatAuth(st, r));
        s.on("api/auth/app.login.ticket", Auth.OPEN, r -> ticket(st, r));
        s.on(AUTH + "Operate_ModifyPwd", Auth.OPEN, r -> firstLoginPassword(st, r));
        s.on("Authentication/AuthChangePwd.aspx/Operate_ModifyPwd", Auth.OPEN, r -> resetPassword(st, r));
        s.on(AUTH + "Operate_IsNeedModifyPwd", Auth.USER, r -> Reply.ok(pwdState(st, r.user())));
        s.on(AUTH + "Operate_ModifyAutoPwd", Auth.USER, r -> modifyOwnPassword(st, r));
        s.on(AUTH + "Operate_SetPwdDisabled", Auth.USER, r -> disablePwdTip(r));
        s.on(AUTH + "Operate_IsNeedConfirmPhone", Auth.USER, r -> Reply.ok(pwdState(st, r.user())));
        s.on("api/user.isneed.modifypwd.phone", Auth.USER, r -> Reply.e1(pwdState(st, r.user())));
        s.on(AUTH + "GetConfirmPhoneVerifyCode", Auth.USER, r -> confirmPhoneCode(st, r));
        s.on("Authentication/Authlogin.aspx/Operate_ConfirmPhone", Auth.USER, r -> confirmPhone(st, r));
        s.on(AUTH + "Operate_SetUserDisabled", Auth.USER, r -> cancelAccount(st, r));
        s.on("api/native/enable", Auth.USER, r -> cancelAccount(st, r));
    }

    static boolean enabled(JsonObject u) {
        return !"false".equalsIgnoreCase(J.s(u, "enabled", "true"));
    }

    /** Under 6 characters (or none): refused as a new password. */
    static boolean tooShort(String pwd) {
        return pwd == null || pwd.length() < 6;
    }

    /** Short, all digits or all letters: the tip to change the password is shown for such. */
    static boolean weak(String pwd) {
        return tooShort(pwd) || pwd.matches("\\d+") || pwd.matches("[A-Za-z]+");
    }

    // ------------------------------------------------------------------ login screen

    static Reply loginStyle(Store st, Req r) {
        JsonObject styles = J.o(st.data, "loginStyles");
        String c = r.s("c");
        JsonElement style = c != null && styles.has(c) ? styles.get(c) : styles.get("*");
        return style == null ? Reply.fail("未配置登录样式") : Reply.ok(style);
    }

    static Reply isFirstLogin(Store st, Req r) {
        JsonObject u = st.userByLogin(r.s("account"));
        if (u == null) return Reply.fail("您的账号不存在！");
        JsonArray first = new JsonArray();
        first.add(J.b(u, "firstLogin") ? 1 : 0);
        JsonObject enable = new JsonObject();
        enable.addProperty("enabled", enabled(u));
        return Reply.ok(enable, first);
    }

    static Reply sendCode(Store st, Req r) {
        String phone = r.s("account");
        JsonObject u = st.userByLogin(phone);
        if (u == null || phone == null || !phone.equals(J.s(u, "mobilePhone"))) return Reply.fail("该手机号未注册");
        if (!enabled(u)) return Reply.fail("您的账号已经被禁用，请联系管理员解除限制");
        st.sendSmsCode(phone);
        return Reply.done("短信已发送");
    }

    /** Result of checking decrypted login info: the user, or why not. */
    static final class Check {
        JsonObject user;
        String error;
        String type;

        static Check fail(String error) {
            Check c = new Check();
            c.error = error;
            return c;
        }
    }

    /** Null when secret proves u by SMS code ("2") or else by password; otherwise why not. An SMS code is used up. */
    static String proofError(Store st, JsonObject u, String how, String secret) {
        if ("2".equals(how)) return u != null && st.useSmsCode(J.s(u, "mobilePhone"), secret) ? null : "验证码错误或已过期";
        return u != null && secret.equals(J.s(u, "password")) ? null : "账号或密码错误";
    }

    static boolean allows(JsonObject u, String type) {
        for (String t : J.strings(u, "loginTypes")) if (t.equals(type)) return true;
        return false;
    }

    /** Checks info parts "account,secret,type,device[,...]" against the data. */
    static Check check(Store st, String[] p) {
        if (p.length < 3) return Check.fail("信息校验失败，请重试");
        String account = p[0].trim();
        String secret = p[1];
        String type = p[2].trim();
        String bindMode = null;
        JsonObject u;
        switch (type) {
            case "1":
            case "2": {
                u = st.userByLogin(account);
                String error = proofError(st, u, type, secret);
                if (error != null) return Check.fail(error);
                break;
            }
            case "3":
                u = st.userByLogin(account);
                JsonObject owner = st.userBySecret(secret);
                if (u == null || owner != u) return Check.fail("登录信息已失效，请重新登录");
                break;
            case "5": {
                String phone = J.s(J.o(st.data, "numberAuthTokens"), secret);
                u = st.userByLogin(phone);
                if (u == null) return Check.fail("一键登录失败，该号码未注册");
                break;
            }
            case "6": {
                String unionId = p.length > 4 ? p[4] : "";
                if (unionId.isEmpty()) return Check.fail("微信授权信息缺失");
                if (account.isEmpty()) {
                    u = st.userByUnionId(unionId);
                    if (u == null) return Check.fail("该微信未绑定账号");
                } else {
                    // binding: the account proves itself by password ("1") or SMS code ("2")
                    u = st.userByLogin(account);
                    String mode = p.length > 7 ? p[7] : "1";
                    String error = proofError(st, u, mode, secret);
                    if (error != null) return Check.fail(error);
                    JsonObject other = st.userByUnionId(unionId);
                    if (other != null && other != u) return Check.fail("该微信已绑定其他账号");
                    bindMode = "2".equals(mode) ? "2" : "1";
                }
                break;
            }
            default:
                return Check.fail("不支持的登录方式");
        }
        if (!enabled(u)) return Check.fail("您的账号已经被禁用，请联系管理员解除限制");
        // a saved login (3) replays an earlier one; binding WeChat is proven by password or SMS code
        String proof = bindMode != null ? bindMode : type;
        if (!"3".equals(type) && !allows(u, proof)) return Check.fail("该账号不支持此登录方式");
        if (J.b(u, "firstLogin")) return Check.fail("首次登录请先修改密码");
        if (bindMode != null) {
            synchronized (st) {
                u.addProperty("unionId", p[4]);
                u.addProperty("openId", p.length > 8 ? p[8] : "");
                List<String> types = J.strings(u, "loginTypes");
                if (!types.contains("6")) types.add("6");
                u.add("loginTypes", J.stringArr(types));
            }
            System.out.println("[write] WeChat " + p[4] + " bound to " + J.s(u, "account"));
        }
        Check c = new Check();
        c.user = u;
        c.type = type;
        return c;
    }

    static JsonObject loginModel(Store st, JsonObject u) {
        JsonObject c = st.companyOf(u);
        JsonObject m = new JsonObject();
        m.addProperty("account", J.s(u, "account"));
        m.addProperty("userId", J.s(u, "userId"));
        m.addProperty("companyId", J.s(u, "companyId"));
        m.addProperty("companyName", J.s(c, "companyName"));
        // a company that asks for departments, while the user has none: the app shows the picker
        boolean needDept = J.b(c, "jrgh") && J.s(u, "department", "").isEmpty();
        m.addProperty("jrghCompany", needDept ? J.s(c, "companyId") : "");
        m.addProperty("service", J.b(u, "service"));
        return m;
    }

    static Reply checkLoginInfo(Store st, Req r) {
        String info = r.s("info");
        String plain = st.decryptInfo(info);
        if (plain == null) return Reply.fail("信息校验失败，请重试");
        Check c = check(st, Store.infoParts(plain));
        System.out.println("[login] CheckLoginInfo type " + (c.type == null ? "?" : c.type) + ": "
                + (c.user == null ? c.error : J.s(c.user, "account")));
        if (c.user == null) return Reply.fail(c.error);
        st.rememberPreLogin(info, c.user, c.type);
        return Reply.ok(loginModel(st, c.user));
    }

    // ------------------------------------------------------------------ departments and companies

    static Reply departments(Store st, Req r) {
        JsonObject c = st.company(r.s("jrghCompany"));
        if (c == null || !J.b(c, "jrgh")) return Reply.fail("无需选择部门");
        JsonObject d = J.o(c, "departments");
        JsonObject out = new JsonObject();
        out.add("list", J.a(d, "list").deepCopy());
        out.add("childList", J.a(d, "childList").deepCopy());
        return Reply.ok(out);
    }

    static Reply saveDepartments(Store st, Req r) {
        JsonObject u = st.userById(r.s("userId"));
        if (u == null) return Reply.fail("用户不存在");
        String d1 = r.s("department1");
        String d2 = r.s("department2");
        JsonObject d = J.o(st.companyOf(u), "departments");
        JsonObject parent = null;
        for (JsonObject p : J.list(d, "list")) if (d1 != null && d1.equals(J.s(p, "cName"))) parent = p;
        if (parent == null) return Reply.fail("请选择部门");
        if ("2".equals(J.s(parent, "class")) || "2".equals(J.s(parent, "classX"))) {
            boolean found = false;
            for (JsonObject ch : J.list(d, "childList")) found |= J.s(ch, "name", "").equals(d2);
            if (!found) return Reply.fail("请选择下级部门");
        } else {
            d2 = "";
        }
        synchronized (st) {
            u.addProperty("department", d1);
            u.addProperty("department2", d2 == null ? "" : d2);
        }
        System.out.println("[write] departments of " + J.s(u, "account") + ": " + d1 + " / " + d2);
        return Reply.ok(true);
    }

    static Reply companySelect(Store st, Req r) {
        JsonObject u = st.userByLogin(r.s("account"));
        if (u == null) return Reply.fail("您的账号不存在！");
        JsonArray list = new JsonArray();
        List<String> ids = J.b(u, "service") ? new ArrayList<>() : st.companyIdsOf(u);
        if (ids.size() > 1) {
            for (String id : ids) {
                JsonObject c = st.company(id);
                if (c == null) continue;
                JsonObject i = new JsonObject();
                i.addProperty("companyId", id);
                i.addProperty("companyName", J.s(c, "companyName"));
                i.addProperty("select", id.equals(J.s(u, "companyId")));
                list.add(i);
            }
        }
        return Reply.ok(list);
    }

    static Reply switchCompany(Store st, Req r) {
        JsonObject u = st.userByLogin(r.s("account"));
        String companyId = r.s("companyId");
        if (u == null) return Reply.fail("您的账号不存在！");
        if (!st.companyIdsOf(u).contains(companyId)) return Reply.fail("您不属于该单位");
        synchronized (st) {
            u.addProperty("companyId", companyId);
        }
        System.out.println("[write] company of " + J.s(u, "account") + " -> " + companyId);
        return Reply.ok(true);
    }

    static Reply companyList(Store st, Req r) {
        String keyword = r.s("keyword");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : st.companies()) {
            String name = J.s(c, "companyName", "") + " " + J.s(c, "fullName", "");
            if (keyword == null || keyword.isBlank() || name.toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                JsonObject i = new JsonObject();
                i.addProperty("companyId", J.s(c, "companyId"));
                i.addProperty("fullName", J.s(c, "fullName", J.s(c, "companyName")));
                hits.add(i);
            }
        }
        // paged only when the request gives a page size (the app sends a page index alone)
        int size = J.toInt(r.s("pageSize"), 0);
        List<JsonObject> page = J.page(hits, J.toInt(r.s("pageIndex"), 1), size);
        JsonObject out = new JsonObject();
        out.add("listData", J.arr(page));
        out.addProperty("total", hits.size());
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ confirm login, tickets, WeChat

    /** UserModel with cookies for this host (cookieExt domain = Host), also sent as Set-Cookie. */
    static Reply userModelReply(Store st, Req r, JsonObject u) {
        long cookieMs = st.cookieMs();
        String session = st.issueSession(u, cookieMs);
        String ticket = st.issueTicket(u, cookieMs);
        JsonObject c = st.companyOf(u);
        JsonObject info = new JsonObject();
        info.addProperty("userId", J.s(u, "userId"));
        info.addProperty("account", J.s(u, "account"));
        info.addProperty("userName", J.s(u, "userName"));
        info.addProperty("companyId", J.s(u, "companyId"));
        info.addProperty("companyName", J.s(c, "companyName"));
        info.addProperty("mobilePhone", J.s(u, "mobilePhone"));
        info.addProperty("gender", J.s(u, "gender"));
        info.addProperty("department", J.s(u, "department", ""));
        info.addProperty("recordId", J.l(u, "recordId", 0));
        JsonObject cookie = new JsonObject();
        cookie.addProperty("Auth_UemBoc", session);
        cookie.addProperty("meta_tubs_userinfo", ticket);
        JsonArray ext = new JsonArray();
        for (String name : List.of("Auth_UemBoc", "meta_tubs_userinfo")) {
            JsonObject e = new JsonObject();
            e.addProperty("name", name);
            e.addProperty("domain", r.hostName());
            ext.add(e);
        }
        JsonObject m = new JsonObject();
        m.add("userInfo", info);
        m.add("cookie", cookie);
        m.add("cookieExt", ext);
        m.addProperty("cookieExpiresTime", J.expires(cookieMs));
        m.addProperty("aesData", st.issueLoginSecret(u));
        System.out.println("[login] " + J.s(u, "account") + " logged in, company " + J.s(u, "companyId"));
        return Reply.ok(m)
                .cookie("Auth_UemBoc", session, cookieMs / 1000)
                .cookie("meta_tubs_userinfo", ticket, cookieMs / 1000);
    }

    static Reply confirmLogin(Store st, Req r) {
        String info = r.s("info");
        Store.Grant g = st.preLogin(info);
        JsonObject u;
        if (g != null) {
            u = st.userById(g.userId);
        } else {
            String plain = st.decryptInfo(info);
            if (plain == null) return Reply.fail("信息校验失败，请重试");
            Check c = check(st, Store.infoParts(plain));
            if (c.user == null) return Reply.fail(c.error);
            u = c.user;
        }
        if (u == null || !enabled(u)) return Reply.fail("您的账号已经被禁用，请联系管理员解除限制");
        // the company the user chose on the way (LoginModel JSON in loginStr)
        try {
            JsonObject lm = JsonParser.parseString(r.s("loginStr")).getAsJsonObject();
            String chosen = J.s(lm, "companyId");
            if (chosen != null && st.companyIdsOf(u).contains(chosen)) {
                synchronized (st) {
                    u.addProperty("companyId", chosen);
                }
            }
        } catch (Exception ignored) {
        }
        JsonObject device = J.o(r.body(), "device");
        if (device.size() > 0) System.out.println("[login] device " + device);
        return userModelReply(st, r, u);
    }

    /** WeChat login: info = urlenc(openId),urlenc(unionId),wxStr. */
    static Reply platformLogin(Store st, Req r) {
        String plain = st.decryptInfo(r.s("info"));
        if (plain == null) return Reply.fail("信息校验失败，请重试");
        String[] p = plain.split(",", 3);
        String openId = J.decode(p[0]);
        String unionId = p.length > 1 ? J.decode(p[1]) : "";
        JsonObject u = st.userByUnionId(unionId);
        if (u == null && !openId.isEmpty()) u = st.userWhere("openId", openId);
        if (u == null) return Reply.fail("该微信未绑定账号");
        if (!enabled(u)) return Reply.fail("您的账号已经被禁用，请联系管理员解除限制");
        return userModelReply(st, r, u);
    }

    /** Success with Message "bind" when no account has this WeChat yet (the app then offers binding). */
    static Reply wxBindCheck(Store st, Req r) {
        String unionId = r.s("unionId");
        String info = r.s("info");
        if (unionId == null && info != null) {
            String plain = st.decryptInfo(info);
            if (plain != null) {
                String[] p = Store.infoParts(plain);
                unionId = p.length > 4 ? p[4] : p.length > 1 ? p[1] : null;
            }
        }
        if (unionId == null || unionId.isBlank()) return Reply.fail("微信授权信息缺失");
        JsonObject u = st.userByUnionId(unionId);
        return Reply.d(Reply.entity(true, u == null ? "bind" : "", u == null ? null : J.s(u, "account"), null));
    }

    static Reply wechatAuth(Store st, Req r) {
        JsonObject ids = J.o(J.o(st.data, "wechatCodes"), r.q("code") == null ? "" : r.q("code"));
        if (ids.size() == 0) return Reply.e1Fail("微信授权失败");
        return Reply.e1(J.pick(ids, "unionId", "openId"));
    }

    /** Body = the ticket as a JSON string literal; answers an access token. */
    static Reply ticket(Store st, Req r) {
        JsonElement e = r.json();
        String ticket = e.isJsonPrimitive() ? e.getAsString() : J.s(r.body(), "ticket");
        JsonObject u = st.userByTicket(ticket);
        if (u == null) return Reply.e1Fail("登录票据无效或已过期");
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", st.issueToken(u, st.minutes("tokenMinutes", 60L * 24)));
        return Reply.e1(t);
    }

    // ------------------------------------------------------------------ passwords and phone

    static Reply firstLoginPassword(Store st, Req r) {
        JsonObject u = st.userByLogin(r.s("account"));
        String pwd = r.s("pwd");
        if (u == null) return Reply.fail("您的账号不存在！");
        if (!J.b(u, "firstLogin")) return Reply.fail("非首次登录，请通过验证码修改密码");
        if (tooShort(pwd)) return Reply.fail("密码至少6位");
        synchronized (st) {
            u.addProperty("password", pwd);
            u.addProperty("firstLogin", false);
        }
        System.out.println("[write] first password set for " + J.s(u, "account"));
        return Reply.done("密码修改成功");
    }

    static Reply resetPassword(Store st, Req r) {
        String phone = r.s("account");
        JsonObject u = st.userByLogin(phone);
        String pwd = r.s("pwd");
        if (u == null) return Reply.fail("该手机号未注册");
        if (tooShort(pwd)) return Reply.fail("密码至少6位");
        if (!st.useSmsCode(J.s(u, "mobilePhone"), r.s("verifyCode"))) return Reply.fail("验证码错误或已过期");
        synchronized (st) {
            u.addProperty("password", pwd);
            u.addProperty("firstLogin", false);
        }
        st.endGrants(u);
        System.out.println("[write] password reset for " + J.s(u, "account"));
        return Reply.done("密码修改成功");
    }

    /** ModifyPwdModel / ConfirmDataModel: weak-password tip and phone confirmation. */
    static JsonObject pwdState(Store st, JsonObject u) {
        JsonObject m = new JsonObject();
        boolean tip = !J.b(u, "pwdTipDisabled") && weak(J.s(u, "password"));
        m.addProperty("isTipModifyPwd", tip ? "1" : "0");
        m.addProperty("IsNeedConfirmPhone", J.b(u, "needConfirmPhone") ? "1" : "0");
        m.addProperty("phone", J.s(u, "mobilePhone"));
        return m;
    }

    static Reply modifyOwnPassword(Store st, Req r) {
        JsonObject u = r.user();
        String pwd = r.s("pwd");
        if (tooShort(pwd)) return Reply.fail("密码至少6位");
        if (weak(pwd)) return Reply.fail("密码过于简单，请使用字母和数字组合");
        synchronized (st) {
            u.addProperty("password", pwd);
        }
        System.out.println("[write] password changed by " + J.s(u, "account"));
        return Reply.done("密码修改成功");
    }

    static Reply disablePwdTip(Req r) {
        JsonObject u = r.user();
        boolean disable = !"false".equalsIgnoreCase(r.s("disable"));
        synchronized (r.store) {
            u.addProperty("pwdTipDisabled", disable);
        }
        System.out.println("[write] password tip disabled=" + disable + " for " + J.s(u, "account"));
        return Reply.done("");
    }

    static Reply confirmPhoneCode(Store st, Req r) {
        String phone = r.s("mobilePhone");
        if (phone == null || !phone.matches("1\\d{10}")) return Reply.fail("请输入正确的手机号");
        JsonObject other = st.userByLogin(phone);
        if (other != null && other != r.user()) return Reply.fail("该手机号已被其他账号使用");
        st.sendSmsCode(phone);
        return Reply.done("短信已发送");
    }

    static Reply confirmPhone(Store st, Req r) {
        JsonObject u = r.user();
        String phone = r.s("mobilePhone");
        if (!st.useSmsCode(phone, r.s("verifyCode"))) return Reply.fail("验证码错误或已过期");
        synchronized (st) {
            u.addProperty("mobilePhone", phone);
            u.addProperty("needConfirmPhone", false);
        }
        System.out.println("[write] phone of " + J.s(u, "account") + " confirmed: " + phone);
        return Reply.done("手机号确认成功");
    }

    static Reply cancelAccount(Store st, Req r) {
        JsonObject u = r.user();
        synchronized (st) {
            u.addProperty("enabled", false);
        }
        st.endGrants(u);
        System.out.println("[write] account " + J.s(u, "account") + " cancelled");
        return Reply.d(Reply.entity(true, "账号已注销", "", null));
    }
}
