package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class BottomTabModel {
    @SerializedName("text")
    public String text;
    @SerializedName("icon")
    public String icon;
    @SerializedName("url")
    public String url;
    @SerializedName("redirect")
    public String redirect;
    @SerializedName("selected")
    public boolean selected;
    @SerializedName("center")
    public boolean center;
    @SerializedName("hasBadge")
    public boolean hasBadge;
    @SerializedName("badge")
    public int badge;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getRedirect() {
        return redirect;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isCenter() {
        return center;
    }

    public boolean isHasBadge() {
        return hasBadge;
    }

    public int getBadge() {
        return badge;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHasBadge(boolean hasBadge) {
        this.hasBadge = hasBadge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    /**
     * Two tabs are the same tab when text, icon, url, redirect and center match; badge and
     * selection are state that LayerView.setupTabs syncs onto an unchanged tab bar.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomTabModel)) {
            return false;
        }
        BottomTabModel that = (BottomTabModel) o;
        return center == that.center
                && java.util.Objects.equals(text, that.text)
                && java.util.Objects.equals(icon, that.icon)
                && java.util.Objects.equals(url, that.url)
                && java.util.Objects.equals(redirect, that.redirect);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(text, icon, url, redirect, center);
    }
}
