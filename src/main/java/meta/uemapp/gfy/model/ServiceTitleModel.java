package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class ServiceTitleModel {
    @SerializedName("appName")
    public String appName;
    @SerializedName("appNameStyle")
    public String appNameStyle;

    public String getAppName() {
        return appName;
    }

    public String getAppNameStyle() {
        return appNameStyle;
    }
}
