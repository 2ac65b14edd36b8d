package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class SortCInfo {
    @SerializedName("cName")
    public String cName;
    @SerializedName("class")
    public String classX;

    public String getcName() {
        return cName;
    }

    public String getClassX() {
        return classX;
    }

    /**
     * The department picker shows each item's text.
     */
    @Override
    public String toString() {
        return cName;
    }
}
