/*
 * Wraps the single MedalInfo that Gson reads from the Medal key of a JSON object. MedalInfo
 * carries the medal's texts, image, dates, value and type as raw JSON values, with matching
 * getters and setters. Both classes are Serializable and fix their serialVersionUID, so the outer
 * object and its nested medal are written and read back through Java serialization together.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareMedalModel implements Serializable {
    /**
     * This is a fixed stream id: changing it makes instances serialized under the old value fail
     * to read back, with InvalidClassException.
     */
    public static final long serialVersionUID = 6109752673409658302L;

    /**
     * The field stays null when the JSON has no Medal key or its value is null, so callers of
     * getMedal must check it before use.
     */
    @SerializedName("Medal")
    public MedalInfo medal;

    public MedalInfo getMedal() {
        return medal;
    }

    public void setMedal(MedalInfo medal) {
        this.medal = medal;
    }

    /**
     * The class is static and nested, so Gson can build it without an outer instance. It must
     * itself be Serializable because the outer class serializes this field.
     */
    public static class MedalInfo implements Serializable {
        public static final long serialVersionUID = 7013555314324158780L;

        /**
         * Keys wrapped in parentheses are ordinary string constants, and each field reads the JSON
         * key exactly as written, case included.
         */
        @SerializedName(value = "BackgroundImg")
        public String backgroundImg;
        @SerializedName(value = ("BeginDate"))
        public String beginDate;
        @SerializedName(value = ("Content"))
        public String content;
        /**
         * The boxed Boolean gives three states: true, false, or null when the key is absent.
         */
        @SerializedName(value = "Deleted")
        public Boolean deleted;
        @SerializedName(value = "ExpiredDate")
        public String expiredDate;
        @SerializedName(value = ("Id"))
        public String id;
        /**
         * The value is boxed, so an absent Parvalue is null rather than 0.
         */
        @SerializedName(value = ("Parvalue"))
        public Double parvalue;
        @SerializedName(value = "CouponTypeName")
        public String couponTypeName;
        @SerializedName(value = "Postscript")
        public String postscript;
        @SerializedName(value = ("Remark"))
        public String remark;
        @SerializedName(value = "Title")
        public String title;
        /**
         * Type is a boxed Long read as it is; no code here maps its values to meanings.
         */
        @SerializedName(value = ("Type"))
        public Long type;
        @SerializedName(value = "UnitSettlement")
        public String unitSettlement;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getContent() {
            return content;
        }

        public Boolean getDeleted() {
            return deleted;
        }

        public String getExpiredDate() {
            return expiredDate;
        }

        public String getId() {
            return id;
        }

        public Double getParvalue() {
            return parvalue;
        }

        public String getPostscript() {
            return postscript;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public Long getType() {
            return type;
        }

        public String getUnitSettlement() {
            return unitSettlement;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }

        public void setExpiredDate(String expiredDate) {
            this.expiredDate = expiredDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParvalue(Double parvalue) {
            this.parvalue = parvalue;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(Long type) {
            this.type = type;
        }

        public void setUnitSettlement(String unitSettlement) {
            this.unitSettlement = unitSettlement;
        }
    }
}
