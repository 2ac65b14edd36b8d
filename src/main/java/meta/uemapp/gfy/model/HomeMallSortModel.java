package meta.uemapp.gfy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeMallSortModel {
    @SerializedName("categories")
    public List<MallSortInfo> categories;

    public List<MallSortInfo> getCategories() {
        return categories;
    }

    public static class MallSortInfo implements Serializable {
        @SerializedName("catId")
        public Long catId;
        @SerializedName("catType")
        public Long catType;
        @SerializedName("catName")
        public String catName;
        @SerializedName("projectId")
        public Long projectId;
        @SerializedName("shopId")
        public Long shopId;

        public Long getCatId() {
            return catId;
        }

        public Long getCatType() {
            return catType;
        }

        public String getCatName() {
            return catName;
        }

        public Long getProjectId() {
            return projectId;
        }

        public Long getShopId() {
            return shopId;
        }

        public void setCatId(Long catId) {
            this.catId = catId;
        }

        public void setCatType(Long catType) {
            this.catType = catType;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }
    }
}
