package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CheckLoginInfo result; sent back whole (as JSON) with the confirm-login request.
 */
public class LoginModel implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("account")
    public String account;
    @SerializedName("userId")
    public String userId;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("jrghCompany")
    public String jrghCompany;
    @SerializedName("service")
    public boolean service;

    public String getAccount() {
        return account;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJrghCompany() {
        return jrghCompany;
    }

    public boolean getService() {
        return service;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
