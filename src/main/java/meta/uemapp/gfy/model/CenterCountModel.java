package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class CenterCountModel {
    @SerializedName("pointsEnabeld")
    public boolean pointsEnabeld;
    @SerializedName("pointsCount")
    public double pointsCount;
    @SerializedName("couponCount")
    public int couponCount;
    @SerializedName("medalCount")
    public int medalCount;

    public boolean getPointsEnabeld() {
        return pointsEnabeld;
    }

    public double getPointsCount() {
        return pointsCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getMedalCount() {
        return medalCount;
    }
}
