package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

public class CenterConsultModel {
    @SerializedName("show")
    public boolean show;
    @SerializedName("psycSurplusCount")
    public int psycSurplusCount;
    @SerializedName("psycConsultingCount")
    public int psycConsultingCount;
    @SerializedName("psycCompletedCount")
    public int psycCompletedCount;

    public boolean getShow() {
        return show;
    }

    public int getPsycSurplusCount() {
        return psycSurplusCount;
    }

    public int getPsycConsultingCount() {
        return psycConsultingCount;
    }

    public int getPsycCompletedCount() {
        return psycCompletedCount;
    }
}
