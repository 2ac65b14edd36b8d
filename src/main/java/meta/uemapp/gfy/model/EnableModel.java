package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class EnableModel {
    @SerializedName("enabled")
    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }
}
