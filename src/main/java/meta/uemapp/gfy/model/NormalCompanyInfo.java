package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class NormalCompanyInfo {
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("select")
    public boolean select;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isSelect() {
        return select;
    }
}
