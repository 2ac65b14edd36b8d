package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelfareModuleModel {
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<WelfareModuleInfo> list;

    public String getTitle() {
        return title;
    }

    public List<WelfareModuleInfo> getList() {
        return list;
    }
}
