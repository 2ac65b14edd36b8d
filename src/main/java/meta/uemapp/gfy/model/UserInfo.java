package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("userId")
    public String userId;
    @SerializedName("account")
    public String account;
    @SerializedName("userName")
    public String userName;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mobilePhone")
    public String mobilePhone;
    @SerializedName("gender")
    public String gender;
    @SerializedName("department")
    public String department;
    @SerializedName("recordId")
    public Integer recordId;

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getUserName() {
        return userName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getGender() {
        return gender;
    }

    public String getDepartment() {
        return department;
    }

    public Integer getRecordId() {
        return recordId;
    }
}
