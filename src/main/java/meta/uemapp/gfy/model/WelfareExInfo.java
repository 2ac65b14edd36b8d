package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareExInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("IsWelfareShow")
    public boolean welfareShow;
    @SerializedName("CompanyName")
    public String companyName;
    @SerializedName("UserName")
    public String userName;

    public boolean isWelfareShow() {
        return welfareShow;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setWelfareShow(boolean welfareShow) {
        this.welfareShow = welfareShow;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
