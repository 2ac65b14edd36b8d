package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeListModel {
    @SerializedName("list")
    public List<NoticeMoreModel> list;
    @SerializedName("nextPage")
    public boolean nextPage;

    public List<NoticeMoreModel> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }
}
