package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class OldUpdateBean {
    @SerializedName("appUrl")
    public String appUrl;
    @SerializedName("forceUpdateContent")
    public String forceUpdateContent;
    @SerializedName("forceUpdateVersion")
    public String forceUpdateVersion;
    @SerializedName("updateContent")
    public String updateContent;
    @SerializedName("version")
    public String version;

    public OldUpdateBean(String appUrl, String forceUpdateContent, String forceUpdateVersion, String updateContent, String version) {
        this.appUrl = appUrl;
        this.forceUpdateContent = forceUpdateContent;
        this.forceUpdateVersion = forceUpdateVersion;
        this.updateContent = updateContent;
        this.version = version;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getForceUpdateContent() {
        return forceUpdateContent;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersion() {
        return version;
    }
}
