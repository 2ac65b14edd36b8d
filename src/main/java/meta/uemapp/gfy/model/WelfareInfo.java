/*
 * Holds one benefit record that Gson fills from the JSON keys named in each @SerializedName, such
 * as BeginDate or Parvalue. Each field has a plain getter and setter. Because the class is
 * Serializable, the whole object can go through Java serialization.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareInfo implements Serializable {
    /**
     * Begin and expiry dates stay as the raw JSON strings, and nothing here parses or compares
     * them.
     */
    @SerializedName("BeginDate")
    public String beginDate;
    @SerializedName("ExpiredDate")
    public String expiredDate;
    /**
     * This is a boxed Double, so a missing or null Parvalue key leaves null rather than 0, and
     * unboxing it without a check throws.
     */
    @SerializedName("Parvalue")
    public Double parvalue;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("CouponTips")
    public String couponTips;
    /**
     * This is a boxed Long for the same reason: an absent CouponTypeId stays null.
     */
    @SerializedName("CouponTypeId")
    public Long couponTypeId;
    /**
     * Ids are kept as plain strings and are not checked here.
     */
    @SerializedName("WelfareApplyId")
    public String welfareApplyId;
    @SerializedName("WelfareMedalId")
    public String welfareMedalId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getCouponTips() {
        return couponTips;
    }

    public Long getCouponTypeId() {
        return couponTypeId;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public Double getParvalue() {
        return parvalue;
    }

    public String getRemark() {
        return remark;
    }

    public String getWelfareApplyId() {
        return welfareApplyId;
    }

    public String getWelfareMedalId() {
        return welfareMedalId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCouponTips(String couponTips) {
        this.couponTips = couponTips;
    }

    public void setCouponTypeId(Long couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setParvalue(Double parvalue) {
        this.parvalue = parvalue;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWelfareApplyId(String welfareApplyId) {
        this.welfareApplyId = welfareApplyId;
    }

    public void setWelfareMedalId(String welfareMedalId) {
        this.welfareMedalId = welfareMedalId;
    }
}
