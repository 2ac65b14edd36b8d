package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ScanModel {
    @SerializedName("url")
    public String url;
    @SerializedName("param")
    public Map<String,Object> param;
    @SerializedName("type")
    public int type;

    public String getUrl() {
        return url;
    }

    public Map<String,Object> getParam() {
        return param;
    }

    public int getType() {
        return type;
    }
}
