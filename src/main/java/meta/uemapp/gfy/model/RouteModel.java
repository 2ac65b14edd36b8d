package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class RouteModel {
    @SerializedName("pageType")
    public Integer pageType;
    @SerializedName("addrMatchType")
    public Integer addrMatchType;
    @SerializedName("pageUrl")
    public String pageUrl;
    @SerializedName("activityName")
    public String activityName;

    public Integer getPageType() {
        return pageType;
    }

    public Integer getAddrMatchType() {
        return addrMatchType;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getActivityName() {
        return activityName;
    }
}
