package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class GoodModel {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("image")
    public String image;
    @SerializedName("priceSale")
    public String priceSale;
    @SerializedName("marketPrice")
    public String marketPrice;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPriceSale() {
        return priceSale;
    }

    public String getMarketPrice() {
        return marketPrice;
    }
}
