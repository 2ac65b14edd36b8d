/*
 * Holds one selectable welfare entry, such as a coupon, as Gson decodes it from JSON. Each field's
 * SerializedName annotation gives its JSON key. Fields are public, so callers may use them
 * directly or through the paired getters and setters, which add no checks or conversion.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>政策可选择福利信息模型</p>
 */
public class WelfareOptionalInfo {


  /**
   * 领取福利记录的ApplyId
   */
  @SerializedName("WelfareApplyId")
  public String welfareApplyId;
  /**
   * 福利类型名称
   */
  @SerializedName("WelfareName")
  public String welfareName;
  /**
   * 福利开始时间
   */
  @SerializedName("BeginDate")
  public String beginDate;
  /**
   * 福利到期时间
   *
   */
  @SerializedName("ExpiredDate")
  public String expiredDate;
  /**
   * 勋章Id
   */
  @SerializedName("WelfareMedalId")
  public String welfareMedalId;
  /**
   * 买够额度
   */
  @SerializedName("LimitAmountTypeName")
  public String limitAmountTypeName;
  /**
   * 满X元可用
   */
  @SerializedName("MinUseAmount")
  public Double minUseAmount;
  /**
   * 优惠券金额
   */
  @SerializedName("Parvalue")
  public Double parvalue;
  /**
   * 买够额度 O全部则 N限领证并小于额度可用
   */
  @SerializedName("LimitAmountType")
  public String limitAmountType;
  /**
   * 说明
   */
  @SerializedName("Remark")
  public String remark;
  /**
   * 购买额度
   */
  @SerializedName("ShopLimitAmount")
  public Double shopLimitAmount;
  /**
   * 优惠券提示
   */
  @SerializedName("CouponTips")
  public String couponTips;
  /**
   * 优惠券跳转URL
   */
  @SerializedName("CouponUsedUrl")
  public String couponUsedUrl;
  /**
   * 是否跳转
   */
  @SerializedName("IsJumpUrl")
  public Long isJumpUrl;
  /**
   * 优惠券类型Id
   */
  @SerializedName("CouponTypeId")
  public Long couponTypeId;


  public String getWelfareApplyId() {
    return welfareApplyId;
  }

  /**
   * Stores the value as given, with no validation; null is accepted.
   */
  public void setWelfareApplyId(String welfareApplyId) {
    this.welfareApplyId=welfareApplyId;
  }
  public String getWelfareName() {
    return welfareName;
  }

  public void setWelfareName(String welfareName) {
    this.welfareName=welfareName;
  }
  /**
   * Dates are kept as the strings the JSON carries, and nothing here parses or checks their
   * format.
   */
  public String getBeginDate() {
    return beginDate;
  }

  public void setBeginDate(String beginDate) {
    this.beginDate=beginDate;
  }
  public String getExpiredDate() {
    return expiredDate;
  }

  public void setExpiredDate(String expiredDate) {
    this.expiredDate=expiredDate;
  }
  public String getWelfareMedalId() {
    return welfareMedalId;
  }

  public void setWelfareMedalId(String welfareMedalId) {
    this.welfareMedalId=welfareMedalId;
  }
  public String getLimitAmountTypeName() {
    return limitAmountTypeName;
  }

  public void setLimitAmountTypeName(String limitAmountTypeName) {
    this.limitAmountTypeName=limitAmountTypeName;
  }
  /**
   * Returns the boxed value, which stays null when the JSON lacks MinUseAmount. Unboxing that null
   * into a double throws NullPointerException, so test for null first.
   */
  public Double getMinUseAmount() {
    return minUseAmount;
  }

  public void setMinUseAmount(Double minUseAmount) {
    this.minUseAmount=minUseAmount;
  }
  /**
   * The null rule of getMinUseAmount also holds for Parvalue.
   */
  public Double getParvalue() {
    return parvalue;
  }

  public void setParvalue(Double parvalue) {
    this.parvalue=parvalue;
  }
  /**
   * Returns the raw code string unchanged; reading its meaning is left to the caller.
   */
  public String getLimitAmountType() {
    return limitAmountType;
  }

  public void setLimitAmountType(String limitAmountType) {
    this.limitAmountType=limitAmountType;
  }
  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark=remark;
  }
  /**
   * ShopLimitAmount is a boxed Double and may be null, so the same unboxing rule applies.
   */
  public Double getShopLimitAmount() {
    return shopLimitAmount;
  }

  public void setShopLimitAmount(Double shopLimitAmount) {
    this.shopLimitAmount=shopLimitAmount;
  }
  public String getCouponTips() {
    return couponTips;
  }

  public void setCouponTips(String couponTips) {
    this.couponTips=couponTips;
  }
  public String getCouponUsedUrl() {
    return couponUsedUrl;
  }

  public void setCouponUsedUrl(String couponUsedUrl) {
    this.couponUsedUrl=couponUsedUrl;
  }
  /**
   * IsJumpUrl is a Long rather than a boolean, so the caller must compare the number itself. It is
   * null when the key is absent.
   */
  public Long getIsJumpUrl() {
    return isJumpUrl;
  }

  public void setIsJumpUrl(Long isJumpUrl) {
    this.isJumpUrl=isJumpUrl;
  }
  /**
   * CouponTypeId is a boxed Long and is null when the JSON omits it.
   */
  public Long getCouponTypeId() {
    return couponTypeId;
  }

  public void setCouponTypeId(Long couponTypeId) {
    this.couponTypeId=couponTypeId;
  }

}
