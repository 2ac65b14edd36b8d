package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterCouponModel {
    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<CenterCouponInfo> list;

    public int getTotal() {
        return total;
    }

    public List<CenterCouponInfo> getList() {
        return list;
    }

    public static class CenterCouponInfo {
        @SerializedName("couponId")
        public String couponId;
        @SerializedName("balance")
        public Double balance;
        @SerializedName("couponTypeName")
        public String couponTypeName;
        @SerializedName("shopRangeName")
        public String shopRangeName;

        public String getCouponId() {
            return couponId;
        }

        public Double getBalance() {
            return balance;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public String getShopRangeName() {
            return shopRangeName;
        }
    }
}
