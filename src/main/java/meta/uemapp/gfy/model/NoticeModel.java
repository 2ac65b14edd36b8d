package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class NoticeModel {
    @SerializedName("noticeId")
    public String noticeId;
    @SerializedName("title")
    public String title;
    @SerializedName("titleImageName")
    public String titleImageName;
    @SerializedName("contentView")
    public String contentView;
    @SerializedName("content")
    public String content;
    @SerializedName("accessCount")
    public String accessCount;
    @SerializedName("dateDistance")
    public String dateDistance;

    public String getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImageName() {
        return titleImageName;
    }

    public String getContentView() {
        return contentView;
    }

    public String getContent() {
        return content;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public String getDateDistance() {
        return dateDistance;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }
}
