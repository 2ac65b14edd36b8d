package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class CompanyInfo {
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("fullName")
    public String fullName;

    public String getCompanyId() {
        return companyId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
