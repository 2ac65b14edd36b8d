package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

/**
 * Search channel; the view models build the list from JSON with the keys Id, Name, Selected.
 */
public class ChannelSearchModel {
    @SerializedName("Id")
    public Long id;
    @SerializedName("Name")
    public String name;
    @SerializedName("Selected")
    public boolean selected;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getSelected() {
        return selected;
    }
}
