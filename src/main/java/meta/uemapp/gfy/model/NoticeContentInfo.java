package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class NoticeContentInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("text")
    public String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
