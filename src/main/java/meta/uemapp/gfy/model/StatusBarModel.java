package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class StatusBarModel {
    @SerializedName("fullScreen")
    public boolean fullScreen;
    @SerializedName("color")
    public String color;
    @SerializedName("darkFont")
    public boolean darkFont;

    public boolean getFullScreen() {
        return fullScreen;
    }

    public String getColor() {
        return color;
    }

    public boolean isDarkFont() {
        return darkFont;
    }
}
