package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Confirm-login result: user info, the cookies to plant (name -> value) and where each cookie goes.
 */
public class UserModel {
    @SerializedName("userInfo")
    public UserInfo userInfo;
    @SerializedName("cookie")
    public Map<String,String> cookie;
    @SerializedName("cookieExt")
    public List<CookieExtModel> cookieExt;
    @SerializedName("cookieExpiresTime")
    public String cookieExpiresTime;
    @SerializedName("aesData")
    public String aesData;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Map<String,String> getCookie() {
        return cookie;
    }

    public List<CookieExtModel> getCookieExt() {
        return cookieExt;
    }

    public String getCookieExpiresTime() {
        return cookieExpiresTime;
    }

    public String getAesData() {
        return aesData;
    }

    public void setCookieExpiresTime(String cookieExpiresTime) {
        this.cookieExpiresTime = cookieExpiresTime;
    }

    public static class CookieExtModel {
        @SerializedName("name")
        public String name;
        @SerializedName("domain")
        public String domain;

        public String getName() {
            return name;
        }

        public String getDomain() {
            return domain;
        }
    }
}
