package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeTabModel implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("itemText")
    public String itemText;
    @SerializedName("itemIcon")
    public String itemIcon;
    @SerializedName("itemUrl")
    public String itemUrl;
    @SerializedName("homePage")
    public boolean homePage;
    @SerializedName("shopPage")
    public boolean shopPage;

    public String getItemText() {
        return itemText;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public boolean getHomePage() {
        return homePage;
    }

    public boolean getShopPage() {
        return shopPage;
    }
}
