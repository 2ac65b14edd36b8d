package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class SignModel {
    @SerializedName("isSignatureReceiveCoupon")
    public int isSignatureReceiveCoupon;
    @SerializedName("userSignatureData")
    public String userSignatureData;

    public int getIsSignatureReceiveCoupon() {
        return isSignatureReceiveCoupon;
    }

    public String getUserSignatureData() {
        return userSignatureData;
    }
}
