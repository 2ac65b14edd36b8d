package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class ServiceBannerModel {
    @SerializedName("url")
    public String url;
    @SerializedName("imagePath")
    public String imagePath;

    public ServiceBannerModel(String url, String imagePath) {
        this.url = url;
        this.imagePath = imagePath;
    }

    public ServiceBannerModel(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }
}
