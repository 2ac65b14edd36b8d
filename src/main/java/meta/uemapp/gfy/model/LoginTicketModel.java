package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class LoginTicketModel {
    @SerializedName("accessToken")
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
