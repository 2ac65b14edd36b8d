package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class DeviceModel {
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("deviceType")
    public String deviceType;
    @SerializedName("deviceSystem")
    public String deviceSystem;
    @SerializedName("version")
    public String version;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("packageVersion")
    public String packageVersion;
    @SerializedName("userAgent")
    public String userAgent;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceSystem() {
        return deviceSystem;
    }

    public String getVersion() {
        return version;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }
}
