package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The text of an ASP.NET WebMethod's "d": {"IsSuccess","Message","ResultData","ArrayValue"}
 * (same keys as business.model.AppBaseEntity). Mutable, so a failed call can be reported with
 * new BaseEntity<>() and the setters.
 */
public class BaseEntity<T> {
    @SerializedName("IsSuccess")
    public boolean success;
    @SerializedName("Message")
    public String message;
    @SerializedName("ResultData")
    public T resultData;
    @SerializedName("ArrayValue")
    public List<Integer> arrayValue;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getResultData() {
        return resultData;
    }

    public List<Integer> getArrayValue() {
        return arrayValue;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
