package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of MsgMedalInfo; getMedalUserInfo parses a MsgMedalModel, but no caller reads a field of it.
 */
public class MsgMedalModel {

    public static class MsgMedalInfo {
        @SerializedName("WelfareMedalUserId")
        public Long welfareMedalUserId;
        @SerializedName("Title")
        public String title;
        @SerializedName("Content")
        public String content;
        @SerializedName("BackgroundImg")
        public String backgroundImg;
        @SerializedName("UnitSettlement")
        public String unitSettlement;
        @SerializedName("ReceivedTime")
        public String receivedTime;
        @SerializedName("IsPopup")
        public boolean isPopup;

        public Long getWelfareMedalUserId() {
            return welfareMedalUserId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getUnitSettlement() {
            return unitSettlement;
        }

        public String getReceivedTime() {
            return receivedTime;
        }

        public boolean isPopup() {
            return isPopup;
        }
    }
}
