package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class ModuleModel {
    @SerializedName("moduleId")
    public String moduleId;
    @SerializedName("moduleName")
    public String moduleName;
    @SerializedName("defaultUrl")
    public String defaultUrl;
    @SerializedName("section")
    public String section;
    @SerializedName("miniProgram")
    public int miniProgram;
    @SerializedName("bannerUrl")
    public String bannerUrl;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getSection() {
        return section;
    }

    public int getMiniProgram() {
        return miniProgram;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
