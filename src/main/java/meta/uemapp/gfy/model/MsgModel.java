package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class MsgModel {
    @SerializedName("MessageId")
    public Long messageId;
    @SerializedName("MsgObjectId")
    public Long msgObjectId;
    @SerializedName("MessageType")
    public String messageType;
    @SerializedName("MessageTitle")
    public String messageTitle;
    @SerializedName("Content")
    public String content;

    public Long getMessageId() {
        return messageId;
    }

    public Long getMsgObjectId() {
        return msgObjectId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getContent() {
        return content;
    }
}
