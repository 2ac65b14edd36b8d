package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeConfigModel {
    @SerializedName("configs")
    public List<HomeConfigInfo> configs;

    public List<HomeConfigInfo> getConfigs() {
        return configs;
    }

    public static class HomeConfigInfo {
        @SerializedName("moduleType")
        public String moduleType;
        @SerializedName("entryType")
        public String entryType;
        @SerializedName("moduleName")
        public String moduleName;
        @SerializedName("moduleId")
        public String moduleId;
        @SerializedName("companyId")
        public String companyId;
        @SerializedName("projectId")
        public Long projectId;
        @SerializedName("shopId")
        public Long shopId;
        @SerializedName("spbId")
        public Long spbId;
        @SerializedName("bannerUrl")
        public String bannerUrl;
        @SerializedName("otherSetting")
        public String otherSetting;

        public String getModuleType() {
            return moduleType;
        }

        public String getEntryType() {
            return entryType;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleId() {
            return moduleId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public Long getProjectId() {
            return projectId;
        }

        public Long getShopId() {
            return shopId;
        }

        public Long getSpbId() {
            return spbId;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getOtherSetting() {
            return otherSetting;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public void setEntryType(String entryType) {
            this.entryType = entryType;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setOtherSetting(String otherSetting) {
            this.otherSetting = otherSetting;
        }
    }
}
