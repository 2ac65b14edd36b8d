package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class EntryCakeModel {
    @SerializedName("loginUrl")
    public String loginUrl;
    @SerializedName("loginInfo")
    public String loginInfo;

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getLoginInfo() {
        return loginInfo;
    }
}
