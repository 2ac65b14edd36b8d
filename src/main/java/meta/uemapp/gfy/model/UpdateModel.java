package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class UpdateModel {
    @SerializedName("version")
    public String version;
    @SerializedName("apkPath")
    public String apkPath;
    @SerializedName("description")
    public String description;
    @SerializedName("forceUpdate")
    public Boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }
}
