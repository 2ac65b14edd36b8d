package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class EntryShopModel {
    @SerializedName("loginUrl")
    public String loginUrl;
    @SerializedName("loginInfo")
    public Map<String,String> loginInfo;

    public String getLoginUrl() {
        return loginUrl;
    }

    public Map<String,String> getLoginInfo() {
        return loginInfo;
    }
}
