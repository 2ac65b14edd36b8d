package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeMoreModel {
    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("date")
    public String date;
    @SerializedName("image")
    public String image;
    @SerializedName("content")
    public List<NoticeContentInfo> content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public List<NoticeContentInfo> getContent() {
        return content;
    }
}
