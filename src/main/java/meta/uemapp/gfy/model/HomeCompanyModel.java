package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class HomeCompanyModel {
    @SerializedName("company")
    public Company company;

    public Company getCompany() {
        return company;
    }

    public static class Company {
        @SerializedName("photoFileName")
        public String photoFileName;

        public String getPhotoFileName() {
            return photoFileName;
        }
    }
}
