/*
 * Top-level Gson target for a benefit response, with a plain getter and setter for each field. It
 * holds one WelfareInfo under the list key and a WelfareExInfo under ExInfo. It also holds display
 * strings for the title, the popup text, the colors and the image addresses.
 */
package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareModel implements Serializable {

    /**
     * Despite the key name, this holds a single object. A JSON array under list makes Gson fail
     * with a type mismatch instead of filling the field.
     */
    @SerializedName("list")
    public WelfareInfo list;
    @SerializedName("TitleTip")
    public String titleTip;
    @SerializedName("PopInfomation")
    public String popInfomation;
    /**
     * Colors are stored as given and not parsed here, so a malformed value only surfaces where a
     * caller converts it.
     */
    @SerializedName("BgColor")
    public String bgColor;
    @SerializedName("FontColor")
    public String fontColor;
    @SerializedName("Guestimgsrc")
    public String guestimgsrc;
    @SerializedName("ExInfo")
    public WelfareExInfo exInfo;
    /**
     * Image addresses are kept as raw strings with no checks.
     */
    @SerializedName("PictureUrl")
    public String pictureUrl;

    public String getBgColor() {
        return bgColor;
    }

    public WelfareExInfo getExInfo() {
        return exInfo;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getGuestimgsrc() {
        return guestimgsrc;
    }

    public WelfareInfo getList() {
        return list;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPopInfomation() {
        return popInfomation;
    }

    public String getTitleTip() {
        return titleTip;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setExInfo(WelfareExInfo exInfo) {
        this.exInfo = exInfo;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setGuestimgsrc(String guestimgsrc) {
        this.guestimgsrc = guestimgsrc;
    }

    public void setList(WelfareInfo list) {
        this.list = list;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPopInfomation(String popInfomation) {
        this.popInfomation = popInfomation;
    }

    public void setTitleTip(String titleTip) {
        this.titleTip = titleTip;
    }
}
