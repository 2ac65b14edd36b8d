/*
 * Describes one benefit module entry read by Gson: an icon, a type id and name, a parameter
 * string, a target address and two flags. The accessors are bean-style, and the flags use the
 * isAdd and isWelfare getters with the setAdd and setWelfare setters.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareModuleInfo implements Serializable {
    public static final long serialVersionUID = -5206662492858018465L;

    @SerializedName("IconImg")
    public String iconImg;
    /**
     * Primitive booleans become false when their key is missing, unlike the boxed fields, which
     * stay null.
     */
    @SerializedName("IsAdd")
    public boolean isAdd;
    /**
     * This key and welfareUrl begin in lowercase while the other keys are capitalized. Key
     * matching is case-sensitive, so a capitalized IsWelfare in the JSON would be ignored.
     */
    @SerializedName("isWelfare")
    public boolean isWelfare;
    @SerializedName("Param")
    public String param;
    @SerializedName("welfareUrl")
    public String welfareUrl;
    @SerializedName("WelfareTypeId")
    public Long welfareTypeId;
    @SerializedName("WelfareTypeName")
    public String welfareTypeName;

    public String getIconImg() {
        return iconImg;
    }

    public String getParam() {
        return param;
    }

    public Long getWelfareTypeId() {
        return welfareTypeId;
    }

    public String getWelfareTypeName() {
        return welfareTypeName;
    }

    public String getWelfareUrl() {
        return welfareUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isWelfare() {
        return isWelfare;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setWelfare(boolean welfare) {
        isWelfare = welfare;
    }

    public void setWelfareTypeId(Long welfareTypeId) {
        this.welfareTypeId = welfareTypeId;
    }

    public void setWelfareTypeName(String welfareTypeName) {
        this.welfareTypeName = welfareTypeName;
    }

    public void setWelfareUrl(String welfareUrl) {
        this.welfareUrl = welfareUrl;
    }
}
