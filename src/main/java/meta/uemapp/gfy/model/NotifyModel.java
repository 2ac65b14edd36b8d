package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class NotifyModel {
    @SerializedName("extra")
    public Extra extra;

    public Extra getExtra() {
        return extra;
    }

    public static class Extra {
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
