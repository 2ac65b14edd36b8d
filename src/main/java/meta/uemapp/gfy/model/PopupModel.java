package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopupModel {
    @SerializedName("listData")
    public List<PopupInfo> listData;

    public List<PopupInfo> getListData() {
        return listData;
    }

    public static class PopupInfo {
        @SerializedName("popupId")
        public Long popupId;
        @SerializedName("pageUrl")
        public String pageUrl;
        @SerializedName("popupCount")
        public Long popupCount;
        @SerializedName("popTime")
        public Long popTime;
        @SerializedName("type")
        public String type;
        @SerializedName("popupTitle")
        public String popupTitle;
        @SerializedName("popupContent")
        public String popupContent;
        @SerializedName("targetUrl")
        public String targetUrl;
        @SerializedName("popCloseType")
        public Integer popCloseType;
        @SerializedName("welfareTypeId")
        public Long welfareTypeId;

        public Long getPopupId() {
            return popupId;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public Long getPopupCount() {
            return popupCount;
        }

        public Long getPopTime() {
            return popTime;
        }

        public String getType() {
            return type;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public String getPopupContent() {
            return popupContent;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public Integer getPopCloseType() {
            return popCloseType;
        }

        public Long getWelfareTypeId() {
            return welfareTypeId;
        }
    }
}
