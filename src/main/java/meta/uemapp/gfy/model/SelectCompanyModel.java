package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectCompanyModel {
    @SerializedName("listData")
    public List<CompanyInfo> listData;

    public List<CompanyInfo> getListData() {
        return listData;
    }
}
