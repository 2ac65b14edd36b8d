package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class WxIdModel {
    @SerializedName("openId")
    public String openId;
    @SerializedName("unionId")
    public String unionId;

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
