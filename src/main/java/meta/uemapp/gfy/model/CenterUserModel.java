package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class CenterUserModel {
    @SerializedName("userName")
    public String userName;
    @SerializedName("mobilePhone")
    public String mobilePhone;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("departName")
    public String departName;
    @SerializedName("avatarUrl")
    public String avatarUrl;

    public String getUserName() {
        return userName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartName() {
        return departName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
