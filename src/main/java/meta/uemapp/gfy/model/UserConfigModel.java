package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConfigModel implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("userId")
    public String userId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("projectId")
    public Long projectId;
    @SerializedName("shopUrl")
    public String shopUrl;

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
