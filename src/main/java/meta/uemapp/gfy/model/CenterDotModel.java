package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class CenterDotModel {
    @SerializedName("delayPay")
    public int delayPay;
    @SerializedName("delaySend")
    public int delaySend;
    @SerializedName("delayRecive")
    public int delayRecive;

    public int getDelayPay() {
        return delayPay;
    }

    public int getDelaySend() {
        return delaySend;
    }

    public int getDelayRecive() {
        return delayRecive;
    }
}
