package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

/**
 * A "d" text with a single object payload: {"IsSuccess","Message","ResultData":T}.
 */
public class BaseResultEntity<T> {
    @SerializedName("IsSuccess")
    public boolean success;
    @SerializedName("Message")
    public String message;
    @SerializedName("ResultData")
    public T resultData;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
