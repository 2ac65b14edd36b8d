package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A "d" text whose payload is the list in "ArrayValue": {"IsSuccess","Message","ArrayValue":[T]}.
 */
public class BaseArrayEntity<T> {
    @SerializedName("IsSuccess")
    public boolean success;
    @SerializedName("Message")
    public String message;
    @SerializedName("ArrayValue")
    public List<T> arrayValue;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getArrayValue() {
        return arrayValue;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
