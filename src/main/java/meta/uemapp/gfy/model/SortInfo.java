package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class SortInfo {
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }

    /**
     * The department picker shows each item's text.
     */
    @Override
    public String toString() {
        return name;
    }
}
