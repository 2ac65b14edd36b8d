package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SortModel {
    @SerializedName("list")
    public List<SortCInfo> list;
    @SerializedName("childList")
    public List<SortInfo> childList;

    public List<SortCInfo> getList() {
        return list;
    }

    public List<SortInfo> getChildList() {
        return childList;
    }
}
