/*
 * Part of the stand-in backend server (see StubServer.java): the data of data.json, held in memory
 * and changed by the app's writes for the run; sessions, tickets, access tokens, SMS codes, issued
 * login secrets, and the RSA private key that opens the app's login "info".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    final JsonObject data;
    private final PrivateKey rsaKey;
    private final SecureRandom random = new SecureRandom();

    /** Auth_UemBoc session id, ticket (meta_tubs_userinfo), access token, login secret (aesData), club token -> grant. */
    private final Map<String, Grant> sessions = new HashMap<>();
    private final Map<String, Grant> tickets = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();
    private final Map<String, Grant> secrets = new HashMap<>();
    private final Map<String, Grant> clubTokens = new HashMap<>();
    /** phone -> last code sent. */
    private final Map<String, Code> smsCodes = new HashMap<>();
    /** info text accepted by CheckLoginInfo -> who it was, for the confirm step. */
    private final Map<String, Grant> preLogins = new HashMap<>();
    /** Files the app uploaded this run (signatures, avatars): lower-case path -> bytes. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> clientLogs = Collections.synchronizedList(new ArrayList<>());

    static final class Grant {
        final String userId;
        final long expires;
        final String loginType;

        Grant(String userId, long expires, String loginType) {
            this.userId = userId;
            this.expires = expires;
            this.loginType = loginType;
        }

        boolean valid() {
            return System.currentTimeMillis() < expires;
        }
    }

    static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        try {
            byte[] der = Base64.getMimeDecoder().decode(J.s(data, "rsaPrivateKey"));
            rsaKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException("data.json: rsaPrivateKey is not a PKCS#8 RSA key", e);
        }
    }

    JsonObject settings() {
        return J.o(data, "settings");
    }

    long minutes(String key, long def) {
        return J.l(settings(), key, def) * 60_000L;
    }

    /** How long a login's session cookie and ticket last. */
    long cookieMs() {
        return minutes("cookieMinutes", 60L * 24 * 21);
    }

    // ------------------------------------------------------------------ users and companies

    synchronized List<JsonObject> users() {
        return J.list(data, "users");
    }

    /** The first user whose field is value. */
    synchronized JsonObject userWhere(String field, String value) {
        if (value == null) return null;
        for (JsonObject u : users()) if (value.equals(J.s(u, field))) return u;
        return null;
    }

    JsonObject userById(String id) {
        return userWhere("userId", id);
    }

    /** By account or mobile phone (the app sends either in "account"). */
    synchronized JsonObject userByLogin(String login) {
        if (login == null || login.isBlank()) return null;
        String l = login.trim();
        for (JsonObject u : users()) {
            if (l.equalsIgnoreCase(J.s(u, "account", "")) || l.equals(J.s(u, "mobilePhone"))) return u;
        }
        return null;
    }

    JsonObject userByUnionId(String unionId) {
        return unionId == null || unionId.isBlank() ? null : userWhere("unionId", unionId);
    }

    synchronized List<JsonObject> companies() {
        return J.list(data, "companies");
    }

    synchronized JsonObject company(String id) {
        if (id == null) return null;
        for (JsonObject c : companies()) if (id.equals(J.s(c, "companyId"))) return c;
        return null;
    }

    JsonObject companyOf(JsonObject user) {
        JsonObject c = company(J.s(user, "companyId"));
        return c == null ? new JsonObject() : c;
    }

    /** The companies a user may work in: its list, or every company for a service account. */
    synchronized List<String> companyIdsOf(JsonObject user) {
        List<String> ids = new ArrayList<>();
        if (J.b(user, "service")) {
            for (JsonObject c : companies()) ids.add(J.s(c, "companyId"));
        } else {
            ids.addAll(J.strings(user, "companies"));
            String own = J.s(user, "companyId");
            if (own != null && !ids.contains(own)) ids.add(0, own);
        }
        return ids;
    }

    // ------------------------------------------------------------------ grants

    String newSecret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** A new secret of the given size in map m, granting user for ms. */
    private synchronized String issue(Map<String, Grant> m, JsonObject user, int bytes, long ms) {
        String id = newSecret(bytes);
        m.put(id, new Grant(J.s(user, "userId"), System.currentTimeMillis() + ms, null));
        return id;
    }

    String issueSession(JsonObject user, long ms) {
        return issue(sessions, user, 24, ms);
    }

    String issueTicket(JsonObject user, long ms) {
        return issue(tickets, user, 32, ms);
    }

    String issueToken(JsonObject user, long ms) {
        return issue(tokens, user, 32, ms);
    }

    /** The saved-login secret (aesData) replayed as login type 3; one per user, the newest wins. */
    synchronized String issueLoginSecret(JsonObject user) {
        String uid = J.s(user, "userId");
        secrets.values().removeIf(g -> g.userId.equals(uid));
        return issue(secrets, user, 24, minutes("loginSecretMinutes", 60L * 24 * 30));
    }

    String issueClubToken(JsonObject user) {
        return issue(clubTokens, user, 16, minutes("clubTokenMinutes", 30));
    }

    private JsonObject userOf(Map<String, Grant> map, String key) {
        if (key == null || key.isEmpty()) return null;
        Grant g;
        synchronized (this) {
            g = map.get(key);
        }
        if (g == null || !g.valid()) return null;
        JsonObject u = userById(g.userId);
        return u != null && LoginApi.enabled(u) ? u : null;
    }

    JsonObject userByToken(String token) {
        return userOf(tokens, token);
    }

    JsonObject userBySession(String id) {
        return userOf(sessions, id);
    }

    JsonObject userByTicket(String ticket) {
        return userOf(tickets, ticket);
    }

    JsonObject userBySecret(String secret) {
        return userOf(secrets, secret);
    }

    JsonObject userByClubToken(String token) {
        return userOf(clubTokens, token);
    }

    /** Ends every session, ticket, token and secret of a user. */
    synchronized void endGrants(JsonObject user) {
        String uid = J.s(user, "userId");
        for (Map<String, Grant> m : List.of(sessions, tickets, tokens, secrets, clubTokens)) {
            m.values().removeIf(g -> g.userId.equals(uid));
        }
    }

    // ------------------------------------------------------------------ SMS codes

    synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Code(code, System.currentTimeMillis() + minutes("smsCodeMinutes", 5)));
        System.out.println("[sms] code " + code + " sent to " + phone);
        return code;
    }

    synchronized String smsCode(String phone) {
        Code c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    /** True once for the right, unexpired code; the code is then used up. */
    synchronized boolean useSmsCode(String phone, String code) {
        Code c = phone == null ? null : smsCodes.get(phone);
        if (c == null || code == null || System.currentTimeMillis() > c.expires || !c.code.equals(code.trim())) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ------------------------------------------------------------------ login info (RSA)

    /** URL-decodes, Base64-decodes and RSA-decrypts (PKCS#1, block by block) the app's "info". */
    String decryptInfo(String info) {
        if (info == null || info.isBlank()) return null;
        try {
            String b64 = info.contains("%") ? URLDecoder.decode(info, "UTF-8") : info.replace(' ', '+');
            byte[] enc = Base64.getMimeDecoder().decode(b64);
            int block = (((RSAPrivateKey) rsaKey).getModulus().bitLength() + 7) / 8;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsaKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < enc.length; i += block) {
                out.write(cipher.doFinal(enc, i, Math.min(block, enc.length - i)));
            }
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("[login] info does not decrypt: " + e);
            return null;
        }
    }

    /** Splits decrypted info into its comma-separated parts; parts 1 and 2 come URL-encoded. */
    static String[] infoParts(String plain) {
        String[] p = plain.split(",", -1);
        for (int i = 1; i <= 2 && i < p.length; i++) p[i] = J.decode(p[i]);
        return p;
    }

    synchronized void rememberPreLogin(String info, JsonObject user, String type) {
        preLogins.put(info, new Grant(J.s(user, "userId"), System.currentTimeMillis() + minutes("preLoginMinutes", 30), type));
    }

    synchronized Grant preLogin(String info) {
        Grant g = info == null ? null : preLogins.get(info);
        return g != null && g.valid() ? g : null;
    }

    // ------------------------------------------------------------------ logs

    void log(String line) {
        clientLogs.add(line);
        System.out.println("[client-log] " + line);
    }

    List<String> clientLogs() {
        synchronized (clientLogs) {
            return new ArrayList<>(clientLogs);
        }
    }

    // ------------------------------------------------------------------ records and uploads

    /** The array key of data, created when missing (for records the app writes). */
    synchronized JsonArray records(String key) {
        JsonElement e = data.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            data.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The objects of array key of data, taken under the lock (for arrays that grow while the server runs). */
    synchronized List<JsonObject> list(String key) {
        return J.list(data, key);
    }

    /** The objects of array key of data that belong to the user (by userId). */
    List<JsonObject> ofUser(String key, JsonObject user) {
        String uid = J.s(user, "userId");
        return J.filter(list(key), x -> uid.equals(J.s(x, "userId")));
    }

    synchronized void putUpload(String path, byte[] bytes) {
        uploads.put(path.toLowerCase(Locale.ROOT), bytes);
    }

    /** A file the app uploaded, by its path in any case, or null. */
    synchronized byte[] upload(String path) {
        return uploads.get(path.toLowerCase(Locale.ROOT));
    }
}
