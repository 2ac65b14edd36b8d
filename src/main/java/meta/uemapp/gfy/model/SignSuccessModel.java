package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class SignSuccessModel {
    @SerializedName("fileName")
    public String fileName;

    public String getFileName() {
        return fileName;
    }
}
